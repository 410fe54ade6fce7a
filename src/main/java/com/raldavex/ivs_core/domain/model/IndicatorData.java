package com.raldavex.ivs_core.domain.model;

// Accessor bodies are absent in this build; every call throws a NullPointerException.
public final class IndicatorData {

    public final String getValue() {
        throw null;
    }

    public final void setValue(String value) {
        throw null;
    }

    public final String getUnit() {
        throw null;
    }

    public final String getFormat() {
        throw null;
    }
}
