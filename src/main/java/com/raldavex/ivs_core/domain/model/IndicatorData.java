/*
 * Holds an indicator's value, unit, format, code and icon, and value is the only field with a
 * setter.
 */
package com.raldavex.ivs_core.domain.model;

public final class IndicatorData {
    public String value;
    public String unit;
    public String format;
    /**
     * code and icon have no getters, so they are read only through the public fields.
     */
    public String code;
    public String icon;


    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getUnit() {
        return unit;
    }

    public final String getFormat() {
        return format;
    }
}
