package com.raldavex.ivs_core.domain.model;

// Accessor bodies are absent in this build; every call throws a NullPointerException.
public final class IndicatorInfo {

    public final String getTitle() {
        throw null;
    }

    public final String getSubtitle() {
        throw null;
    }

    public final String getDescription() {
        throw null;
    }

    public final String getSummary() {
        throw null;
    }

    public final String getUnit() {
        throw null;
    }

    public final String getHint() {
        throw null;
    }

    public final String getFooter() {
        throw null;
    }

    public final String getLabel() {
        throw null;
    }
}
