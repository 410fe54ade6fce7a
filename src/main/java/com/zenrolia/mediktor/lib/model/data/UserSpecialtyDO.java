/*
 * Maps one link between an external user id and a specialty id to a database row through ORMLite.
 * Every column except id is indexed.
 */
package com.zenrolia.mediktor.lib.model.data;

import com.j256.ormlite.field.DatabaseField;

public class UserSpecialtyDO {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(index = true)
    public String externUserId;
    /**
     * The boolean column is indexed as well, which supports queries that filter on the active
     * state.
     */
    @DatabaseField(index = true)
    public boolean isActive;
    @DatabaseField(index = true)
    public long lastEdited;
    @DatabaseField(index = true)
    public String specialtyId;

    public String getExternUserId() {
        return externUserId;
    }

    public long getLastEdited() {
        return lastEdited;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setExternUserId(String externUserId) {
        this.externUserId = externUserId;
    }

    public void setLastEdited(long lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }
}
