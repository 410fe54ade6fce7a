/*
 * Holds one product entry that maps the JSON keys title, description and shop onto public fields.
 * The getters, setters and the three-argument constructor all read and write those same fields
 * directly.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.SerializedName;

public class ProductsItem {

    @SerializedName("title")
    public String titleProduct;
    @SerializedName("description")
    public String descriptionProduct;

    public String getDescriptionProduct() {
        return descriptionProduct;
    }

    public void setDescriptionProduct(String descriptionProduct) {
        this.descriptionProduct = descriptionProduct;
    }

    public String getTitleProduct() {
        return titleProduct;
    }

    public void setTitleProduct(String titleProduct) {
        this.titleProduct = titleProduct;
    }

    /**
     * Sets all three fields at once, and null is accepted for any of them. There is no no-argument
     * constructor, so code building an item by hand must pass every value here.
     */
    public ProductsItem(String titleProduct, String descriptionProduct, Boolean isShop) {
        this.titleProduct = titleProduct;
        this.descriptionProduct = descriptionProduct;
        this.isShop = isShop;
    }

    public Boolean getIsShop() {
        return isShop;
    }

    public void setIsShop(Boolean shop) {
        isShop = shop;
    }

    @SerializedName("shop")
    public Boolean isShop;

    @Override
    public String toString(){
        return
                "ProductsItem{" +
                        "titleProduct='" + titleProduct + '\'' +
                        ", descriptionProduct='" + descriptionProduct + '\'' +
                        ", isShop='" + isShop + '\'' +
                        "}";
    }
}
