package com.raldavex.ivs_core.domain.model;

// Accessor bodies are absent in this build; every call throws a NullPointerException.
public final class PersonalData {

    final public BloodGroup getBloodGroup() {
        throw null;
    }

    final public Gender getGender() {
        throw null;
    }
}
