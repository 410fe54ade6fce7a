/*
 * Holds a client-data reply: a result string and a ReturnValue whose Data carries a list of card
 * numbers plus the dni, a family number and a networks value, all as text. Values are mapped by
 * their @SerializedName keys, and every nested level can be null when its key is absent.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientDataResponse {

    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("returnValue")
    @Expose
    public ReturnValue returnValue;

    public String getResult() {
        return result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    public class Data {

        /**
         * Card numbers arrive as a list of strings, so leading zeros are kept; the null
         * initializer means an absent key leaves null, not an empty list.
         */
        @SerializedName("cards_number")
        @Expose
        public List<String> cardsNumber = null;
        @SerializedName("dni")
        @Expose
        public String dni;
        /**
         * Kept as String though named a number, so leading zeros are preserved as sent.
         */
        @SerializedName("family_number")
        @Expose
        public String familyNumber;
        /**
         * A single string, not a list; any splitting into separate entries is up to callers.
         */
        @SerializedName("networks")
        @Expose
        public String networks;

        public List<String> getCardsNumber() {
            return cardsNumber;
        }

        public String getDni() {
            return dni;
        }

        public String getFamilyNumber() {
            return familyNumber;
        }

        public String getNetworks() {
            return networks;
        }

        /**
         * Stores the caller's list reference, so later edits to that list show through here.
         */
        public void setCardsNumber(List<String> cardsNumber) {
            this.cardsNumber = cardsNumber;
        }

        public void setDni(String dni) {
            this.dni = dni;
        }

        public void setFamilyNumber(String familyNumber) {
            this.familyNumber = familyNumber;
        }

        public void setNetworks(String networks) {
            this.networks = networks;
        }

    }

    public class ReturnValue {

        @SerializedName("data")
        @Expose
        public Data data;
        @SerializedName("message")
        @Expose
        public String message;

        public Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

}
