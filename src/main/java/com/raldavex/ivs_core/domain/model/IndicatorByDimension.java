package com.raldavex.ivs_core.domain.model;

// Accessor bodies are absent in this build; every call throws a NullPointerException.
public final class IndicatorByDimension {

    public final String getName() {
        throw null;
    }

    public final String getCode() {
        throw null;
    }

    public final String getLabel() {
        throw null;
    }
}
