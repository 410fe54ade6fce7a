/*
 * Maps a user-profile reply carrying identity, contact and consent fields inside the
 * result/returnValue/data envelope. Compared with ApiUserFinalResponse, its Data lacks the mdk_id
 * and profile fields and adds an all-arguments constructor. Gson fills the fields by their
 * snake_case keys, and getData() reads straight through the envelope to the payload.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class Api_UserResponse {

    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("returnValue")
    @Expose
    public ReturnValue returnValue;

    /**
     * There is no null check on returnValue: a reply without that object makes this throw
     * NullPointerException, while a returnValue without data gives null.
     */
    public Data getData() {
        return getReturnValue().data;
    }

    public String getResult() {
        return result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }


    /**
     * Being a non-static inner class, code outside this class that calls the constructor below
     * needs an enclosing Api_UserResponse instance, as in outer.new Data(...).
     */
    public class Data {

        /**
         * Both ids are primitive ints and read as 0 when the key is absent, so zero cannot be told
         * apart from a missing id.
         */
        @SerializedName("msad_id")
        @Expose
        public int msad_id;
        @SerializedName("bdu_id")
        @Expose
        public int bdu_id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("surname")
        @Expose
        public String surname;
        @SerializedName("second_surname")
        @Expose
        public String second_surname;
        @SerializedName("dni")
        @Expose
        public String dni;
        @SerializedName("birth_date")
        @Expose
        public String birth_date;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("mobile_phone")
        @Expose
        public String mobile_phone;
        @SerializedName("postal_code")
        @Expose
        public String postal_code;
        /**
         * The image name is kept as sent; this class neither builds a path from it nor checks it.
         */
        @SerializedName("name_image")
        @Expose
        public String name_image;
        /**
         * An absent informed_acquiescence key leaves this false, the same value as a false sent by
         * the server.
         */
        @SerializedName("informed_acquiescence")
        @Expose
        public boolean informed_acquiescence;
        @SerializedName("gender")
        @Expose
        public String gender;


        /**
         * Takes all thirteen fields in declaration order, with the two ints first and
         * informed_acquiescence as the only boolean. Swapping adjacent String arguments such as
         * surname and second_surname still compiles and stores each value in the wrong field.
         */
        public Data(int msad_id, int bdu_id, String name, String surname, String second_surname, String dni,
                    String birth_date, String email, String mobile_phone, String postal_code,
                    String name_image, boolean informed_acquiescence, String gender) {
            this.msad_id = msad_id;
            this.bdu_id = bdu_id;
            this.name = name;
            this.surname = surname;
            this.second_surname = second_surname;
            this.dni = dni;
            this.birth_date = birth_date;
            this.email = email;
            this.mobile_phone = mobile_phone;
            this.postal_code = postal_code;
            this.name_image = name_image;
            this.informed_acquiescence = informed_acquiescence;
            this.gender = gender;
        }

        public int getBdu_id() {
            return bdu_id;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public String getDni() {
            return dni;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public int getMsad_id() {
            return msad_id;
        }

        public String getName() {
            return name;
        }

        public String getName_image() {
            return name_image;
        }

        public String getPostal_code() {
            return postal_code;
        }

        public String getSecond_surname() {
            return second_surname;
        }

        public String getSurname() {
            return surname;
        }

        public boolean isInformed_acquiescence() {
            return informed_acquiescence;
        }

        public void setBdu_id(int bdu_id) {
            this.bdu_id = bdu_id;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public void setDni(String dni) {
            this.dni = dni;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setInformed_acquiescence(boolean informed_acquiescence) {
            this.informed_acquiescence = informed_acquiescence;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public void setMsad_id(int msad_id) {
            this.msad_id = msad_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName_image(String name_image) {
            this.name_image = name_image;
        }

        public void setPostal_code(String postal_code) {
            this.postal_code = postal_code;
        }

        public void setSecond_surname(String second_surname) {
            this.second_surname = second_surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }
    }

    /**
     * Holds the message beside the payload and can be changed only through its public fields.
     */
    public class ReturnValue {

        @SerializedName("data")
        @Expose
        public Api_UserResponse.Data data;
        @SerializedName("message")
        @Expose
        public String message;

        public Api_UserResponse.Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

    }
}
