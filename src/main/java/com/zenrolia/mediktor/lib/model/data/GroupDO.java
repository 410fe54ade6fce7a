/*
 * Holds one group row for ORMLite: each public field marked @DatabaseField maps to a column, and
 * the getter and setter pairs read and write those same fields with no checks or conversion.
 * Because the fields are public, callers can skip the accessors and get the same result. Every
 * column after id except productId carries index = true.
 */
package com.zenrolia.mediktor.lib.model.data;

import com.j256.ormlite.field.DatabaseField;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;

import java.util.Date;

public class GroupDO {

    /**
     * The database fills this in on insert, and an unsaved object holds the int default 0. No
     * accessor exists for it, so code reads it through the public field.
     */
    @DatabaseField(generatedId = true)
    public int id;

    /**
     * Indexed but not unique, so the table can hold several rows with the same externUserGroupId,
     * and a lookup by it may return more than one.
     */
    @DatabaseField(index = true)
    public String externUserGroupId;

    @DatabaseField(index = true)
    public Date closeDate;

    @DatabaseField(index = true)
    public Date date;

    @DatabaseField(index = true)
    public long lastEdited;

    /**
     * A boxed Integer, so the column can be null when no tier is set. The primitive long and
     * boolean fields instead read 0 or false.
     */
    @DatabaseField(index = true)
    public Integer priceTier;

    @DatabaseField
    public String productId;

    /**
     * ORMLite stores an enum by its constant name by default, so if a GroupStatus constant is
     * renamed, rows saved under the old name no longer map to a constant.
     */
    @DatabaseField(index = true)
    public GroupStatus status;

    @DatabaseField(index = true)
    public String tintColor;

    @DatabaseField(index = true)
    public boolean hasMyReview;

    public Date getCloseDate() {
        return closeDate;
    }

    public Date getDate() {
        return date;
    }

    public String getExternUserGroupId() {
        return externUserGroupId;
    }

    public long getLastEdited() {
        return lastEdited;
    }

    public Integer getPriceTier() {
        return priceTier;
    }

    public String getProductId() {
        return productId;
    }

    public GroupStatus getStatus() {
        return status;
    }

    public String getTintColor() {
        return tintColor;
    }

    public boolean isHasMyReview() {
        return hasMyReview;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setExternUserGroupId(String externUserGroupId) {
        this.externUserGroupId = externUserGroupId;
    }

    public void setHasMyReview(boolean hasMyReview) {
        this.hasMyReview = hasMyReview;
    }

    public void setLastEdited(long lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setPriceTier(Integer priceTier) {
        this.priceTier = priceTier;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStatus(GroupStatus status) {
        this.status = status;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }
}
