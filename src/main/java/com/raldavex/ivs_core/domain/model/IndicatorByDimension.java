/*
 * Indicator as listed under a dimension, with a name, code and label, and an icon that starts as
 * an empty string.
 */
package com.raldavex.ivs_core.domain.model;

public final class IndicatorByDimension {
    public String name;
    public String code;
    public String label;
    /** The icon's address; none comes with the indicators of a dimension. */
    public String icon = "";

    /**
     * getId, getIndicatorCode and getCode all return the code field, so the three always agree.
     */
    public final String getId() {
        return code;
    }

    public final String getIndicatorCode() {
        return code;
    }

    public final String getIcon() {
        return icon;
    }


    public final String getName() {
        return name;
    }

    public final String getCode() {
        return code;
    }

    public final String getLabel() {
        return label;
    }
}
