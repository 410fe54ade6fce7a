package com.raldavex.ivs_core.domain.model;

// Accessor body is absent in this build; every call throws a NullPointerException.
public final class Presentation {
    public String layout;


    final public String getLayout() {
        return layout;
    }
}
