/*
 * Maps one pairing of an external user id with a product id to a database row through ORMLite,
 * together with price tiers, upgrade texts, visibility and active flags. Accessors read and write
 * the public fields directly, with no validation.
 */
package com.zenrolia.mediktor.lib.model.data;

import com.j256.ormlite.field.DatabaseField;

public class UserProductDO {
    /**
     * The database fills this id on insert. It stays 0 until the row is stored.
     */
    @DatabaseField(generatedId = true)
    public int id;
    /**
     * This index and the productId index speed up queries by user or by product. Neither is
     * unique, so the same pair can appear in several rows.
     */
    @DatabaseField(index = true)
    public String externUserId;
    @DatabaseField
    public boolean isActive;
    @DatabaseField
    public boolean isVisible;
    @DatabaseField(index = true)
    public long lastEdited;
    /**
     * Both tiers are primitive ints, so an unset tier reads as 0 rather than null.
     */
    @DatabaseField
    public int priceTier;
    @DatabaseField
    public int priceTierShown;
    @DatabaseField(index = true)
    public String productId;
    @DatabaseField
    public String productUpgradeAd;
    @DatabaseField
    public String productUpgradeName;

    public String getExternUserId() {
        return externUserId;
    }

    public long getLastEdited() {
        return lastEdited;
    }

    public int getPriceTier() {
        return priceTier;
    }

    public int getPriceTierShown() {
        return priceTierShown;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductUpgradeAd() {
        return productUpgradeAd;
    }

    public String getProductUpgradeName() {
        return productUpgradeName;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setExternUserId(String externUserId) {
        this.externUserId = externUserId;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setLastEdited(long lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setPriceTier(int priceTier) {
        this.priceTier = priceTier;
    }

    public void setPriceTierShown(int priceTierShown) {
        this.priceTierShown = priceTierShown;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductUpgradeAd(String productUpgradeAd) {
        this.productUpgradeAd = productUpgradeAd;
    }

    public void setProductUpgradeName(String productUpgradeName) {
        this.productUpgradeName = productUpgradeName;
    }
}
