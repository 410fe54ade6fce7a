package com.raldavex.ivs_core.domain.model;

public final class IndicatorByDimension {
    public String name;
    public String code;
    public String label;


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
