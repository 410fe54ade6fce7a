/*
 * Groups personal data, allergies, personal history and family history in one object.
 */
package com.raldavex.ivs_core.domain.model;

public final class PersonalDataAndBackground {
    public PersonalData personalData;
    public Allergies allergies;
    public PersonalHistory history;
    public FamilyHistory familyHistory;

    public final Allergies getAllergies() {
        return this.allergies;
    }

    public final FamilyHistory getFamilyHistory() {
        return this.familyHistory;
    }

    public final PersonalData getPersonalData() {
        return this.personalData;
    }

    /**
     * Reads the field named history, so the getter name differs from the field name.
     */
    public final PersonalHistory getPersonalHistory() {
        return this.history;
    }
}
