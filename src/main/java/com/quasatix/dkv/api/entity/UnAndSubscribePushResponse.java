/*
 * Models a response holding result, returnValue, lang and brand, each filled by Gson from the JSON
 * key of the same name. Getters and setters sit over the public fields.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.SerializedName;

public class UnAndSubscribePushResponse {


    @SerializedName("result")
    public String result;

    @SerializedName("returnValue")
    public ReturnValue returnValue;

    /**
     * lang and brand sit beside result at the top level, not inside returnValue.
     */
    @SerializedName("lang")
    public String lang;

    @SerializedName("brand")
    public String brand;

    public String getBrand() {
        return brand;
    }

    public String getLang() {
        return lang;
    }

    public String getResult() {
        return result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * Prints every field, showing returnValue through its own toString and any missing value as
     * null.
     */
    @Override
    public String toString() {
        return
                "UnAndSubscribePushResponse{" +
                        "result = '" + result + '\'' +
                        ",returnValue = '" + returnValue + '\'' +
                        ",lang = '" + lang + '\'' +
                        ",brand = '" + brand + '\'' +
                        "}";
    }

}
