/*
 * Indicator summary with code, name and label; the private fields carry no annotations, so Gson
 * matches keys to the field names.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ApiIndicatorByDimension {

    private String code;

    private String name;

    private String label;

    public final String getName() {
        return name;
    }

    public final String getLabel() {
        return label;
    }

    public final String getCode() {
        return code;
    }
}
