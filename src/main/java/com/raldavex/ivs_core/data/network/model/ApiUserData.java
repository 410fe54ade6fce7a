/*
 * The user's account data as Gson reads it: numeric and text ids, name parts, identity and contact
 * fields, gender, two boolean flags and the list of profiles.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiUserData {

    /**
     * msadId and bduId are ints while mdkId is text; a missing numeric key gives 0.
     */
    @SerializedName("msad_id")
    public int msadId;

    @SerializedName("bdu_id")
    public int bduId;

    @SerializedName("mdk_id")
    public String mdkId;

    /**
     * name, surname and second_surname are separate keys, and any of them is null if missing.
     */
    @SerializedName("name")
    public String name;

    @SerializedName("surname")
    public String surname;

    @SerializedName("second_surname")
    public String secondSurname;

    @SerializedName("dni")
    public String dni;

    /**
     * birth_date stays the raw JSON string; nothing here parses it.
     */
    @SerializedName("birth_date")
    public String birthDate;

    @SerializedName("email")
    public String email;

    @SerializedName("mobile_phone")
    public String mobilePhone;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("gender")
    public String gender;


	/**
	 * Both flags read as false when their keys are missing, the same as an explicit false.
	 */
	@SerializedName("informed_acquiescence")
	public boolean informedAcquiescence;

    @SerializedName("allows_analytics")
    public boolean allowsAnalytics;



    /**
     * One ApiProfile per entry, each with its own Object-typed fields; null when the key is
     * absent.
     */
    @SerializedName("profile")
    public List<ApiProfile> profile;

    public final boolean isAllowsAnalytics() {
        return allowsAnalytics;
    }

    public final int getBduId() {
        return bduId;
    }

    public final String getBirthDate() {
        return birthDate;
    }

    public final String getDni() {
        return dni;
    }

    public final String getEmail() {
        return email;
    }

    public final String getGender() {
        return gender;
    }

    public final boolean isInformedAcquiescence() {
        return informedAcquiescence;
    }

    public final String getMdkId() {
        return mdkId;
    }

    public final String getMobilePhone() {
        return mobilePhone;
    }

    public final int getMsadId() {
        return msadId;
    }

    public final String getName() {
        return name;
    }

    public final String getPostalCode() {
        return postalCode;
    }

    public final List<ApiProfile> getProfile() {
        return profile;
    }

    public final String getSecondSurname() {
        return secondSurname;
    }

    public final String getSurname() {
        return surname;
    }
}
