/*
 * Serializable family-history entry with an integer code and three text fields, all public and
 * also read through getters.
 */
package com.raldavex.ivs_core.domain.model;

public final class FamilyHistoryValue implements java.io.Serializable {
    /**
     * A primitive int, so an unset code reads as 0.
     */
    public int code;
    public String text;
    public String note;
    public String detail;

    public final String getDetail() {
        return this.detail;
    }

    public final String getNote() {
        return this.note;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getText() {
        return this.text;
    }
}
