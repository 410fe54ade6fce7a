/*
 * Persists one pairing of a user id with a group id through ORMLite, together with a
 * GroupMemberRole and an edit stamp. The accessors are plain pass-throughs to the public fields.
 */
package com.zenrolia.mediktor.lib.model.data;

import com.j256.ormlite.field.DatabaseField;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;

public class GroupUserDO {

    @DatabaseField(generatedId = true)
    public int id;

    /**
     * The two id columns are indexed separately and neither is unique, so nothing here stops the
     * same user and group pair from being stored twice.
     */
    @DatabaseField(index = true)
    public String externUserGroupId;

    @DatabaseField(index = true)
    public String externUserId;

    @DatabaseField(index = true)
    public long lastEdited;

    /**
     * The only column here without an index. The role is saved by its enum constant name.
     */
    @DatabaseField
    public GroupMemberRole role;

    public String getExternUserGroupId() {
        return externUserGroupId;
    }

    public String getExternUserId() {
        return externUserId;
    }

    public long getLastEdited() {
        return lastEdited;
    }

    public GroupMemberRole getRole() {
        return role;
    }

    public void setExternUserGroupId(String externUserGroupId) {
        this.externUserGroupId = externUserGroupId;
    }

    public void setExternUserId(String externUserId) {
        this.externUserId = externUserId;
    }

    public void setLastEdited(long lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setRole(GroupMemberRole role) {
        this.role = role;
    }

}
