package com.raldavex.ivs_core.domain.model;

// Accessor body is absent in this build; every call throws a NullPointerException.
public final class Presentation {

    final public String getLayout() {
        throw null;
    }
}
