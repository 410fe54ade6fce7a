/*
 * Plain holder for one opening or closing reason, holding a description, a nullable default flag
 * and a reason id.
 */
package com.quasatix.dkv.entity;

public class CoachReasonOpenCloseEntity {
    public String mDescription;
    /**
     * A Boolean wrapper, so an unset flag is null, not false.
     */
    public Boolean mIsDefault;
    public String mReasonId;

    public String getDescription() {
        return mDescription;
    }

    public Boolean getIsDefault() {
        return mIsDefault;
    }

    /**
     * The getter is named getmReasonId while the setter is setReasonId, so JavaBeans-style lookup
     * sees them as two properties, mReasonId and reasonId.
     */
    public String getmReasonId() {
        return mReasonId;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setIsDefault(Boolean mIsDefault) {
        this.mIsDefault = mIsDefault;
    }

    public void setReasonId(String mReasonId) {
        this.mReasonId = mReasonId;
    }
}
