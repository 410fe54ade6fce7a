/*
 * Serializable personal-history holder with historic values, their types and their categories.
 */
package com.raldavex.ivs_core.domain.model;

import java.io.Serializable;
import java.util.List;

public final class PersonalHistory implements Serializable {
    public List<HistoricValue> values;
    public List<Type> types;
    /**
     * Categories reuse the Type class, so each one is a code and a name, just like the types.
     */
    public List<Type> categories;

    public final List<Type> getTypes() {
        return this.types;
    }

    public final List<Type> getCategories() {
        return this.categories;
    }

    public final List<HistoricValue> getValues() {
        return this.values;
    }

    /**
     * Returns the same list as getValues.
     */
    public final List<HistoricValue> getItems() {
        return this.values;
    }
}
