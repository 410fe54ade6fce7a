/*
 * Serializable holder for allergy types, historic values and a declared flag, each read through a
 * getter.
 */
package com.raldavex.ivs_core.domain.model;

import java.io.Serializable;
import java.util.List;

public final class Allergies implements Serializable {
    public List<Type> types;
    public List<HistoricValue> values;
    public boolean declared;

    public final List<Type> getTypes() {
        return this.types;
    }

    public final List<HistoricValue> getValues() {
        return this.values;
    }

    /**
     * Returns the same list as getValues, since both read the values field.
     */
    public final List<HistoricValue> getItems() {
        return this.values;
    }

    public final boolean isDeclared() {
        return this.declared;
    }
}
