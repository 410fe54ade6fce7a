/*
 * Serializable family-history holder with a list of types and a list of values.
 */
package com.raldavex.ivs_core.domain.model;

import java.io.Serializable;
import java.util.List;

public final class FamilyHistory implements Serializable {
    public List<Type> types;
    public List<FamilyHistoryValue> values;

    public final List<Type> getTypes() {
        return this.types;
    }

    public final List<FamilyHistoryValue> getValues() {
        return this.values;
    }

    /**
     * Alias of getValues that returns the same values list.
     */
    public final List<FamilyHistoryValue> getItems() {
        return this.values;
    }
}
