package com.raldavex.ivs_core.domain.model;

import java.util.List;

// Accessor bodies are absent in this build; every call throws a NullPointerException.
public final class Gender {

    public final String getName() {
        throw null;
    }

    public final String getCode() {
        throw null;
    }

    public final List<Option> getOptions() {
        throw null;
    }
}
