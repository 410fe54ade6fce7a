/*
 * Serializable choice made of a value and a label.
 */
package com.raldavex.ivs_core.domain.model;

public final class Option implements java.io.Serializable {
    public String value;
    public String label;

    public final String getValue() {
        return this.value;
    }

    public final String getLabel() {
        return this.label;
    }
}
