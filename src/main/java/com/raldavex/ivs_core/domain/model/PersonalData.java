/*
 * Serializable pair of the blood-group and gender choices, each holding its own key, options and
 * selected label.
 */
package com.raldavex.ivs_core.domain.model;

import java.io.Serializable;

public final class PersonalData implements Serializable {
    public BloodGroup bloodGroup;
    public Gender gender;

    final public BloodGroup getBloodGroup() {
        return bloodGroup;
    }

    final public Gender getGender() {
        return gender;
    }
}
