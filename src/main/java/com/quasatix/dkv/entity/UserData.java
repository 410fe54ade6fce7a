/*
 * Holds one user's account and profile details and implements Parcelable so it can travel between
 * Android components. writeToParcel and the Parcel constructor move fields in one matching order,
 * which is not the declaration order: bduId follows informed_acquiescence and gender comes last.
 * CREATOR calls that constructor to rebuild instances. The fourteen-argument constructor fills
 * every field except profile, the no-argument one fills none, and the rest is pass-through
 * accessors.
 */
package com.quasatix.dkv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.quasatix.dkv.api.entity.Profile;

import java.util.ArrayList;
import java.util.List;

public class UserData implements Parcelable {

    /**
     * Used by Android to recreate UserData from a Parcel; newArray serves requests for typed
     * arrays.
     */
    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    public int msad_id;
    public String mdk_id;
    public int bduId;
    public String name;
    public String surname;
    public String second_surname;
    public String dni;
    public String birth_date;
    public String email;
    public String mobile_phone;
    public String postal_code;
    public String name_image;
    public boolean informed_acquiescence;
    public String gender;

    /**
     * Starts null and stays null after either non-Parcel constructor; only the Parcel constructor
     * or setProfile gives it a list.
     */
    public List<Profile> profile = null;

    public UserData() {

    }

    /**
     * Parameter order differs from parceling order, with bduId third here, so positional arguments
     * must follow this signature; profile is left null.
     */
    public UserData(int msad_id,
                    String mdk_id,
                    int bduId,
                    String name,
                    String surname,
                    String second_surname,
                    String dni,
                    String birth_date,
                    String email,
                    String mobile_phone,
                    String postal_code,
                    String name_image,
                    boolean informed_acquiescence,
                    String gender) {
        this.msad_id = msad_id;
        this.mdk_id = mdk_id;
        this.bduId = bduId;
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

    /**
     * Must stay in lockstep with writeToParcel: a Parcel keeps no field names, so one extra or
     * missing read shifts every later value, and gender, for example, would receive bytes meant
     * for profile.
     */
    public UserData(Parcel in) {
        msad_id = in.readInt();
        mdk_id = in.readString();
        name = in.readString();
        surname = in.readString();
        second_surname = in.readString();
        dni = in.readString();
        birth_date = in.readString();
        email = in.readString();
        mobile_phone = in.readString();
        postal_code = in.readString();
        name_image = in.readString();
        informed_acquiescence = in.readByte() != 0;
        bduId = in.readInt();
        // A fresh ArrayList is created before readList fills it, so a restored object always has a
        // non-null profile list, even when it is empty.
        profile = new ArrayList<>();
        // Profile's class loader is passed so the entries written by writeList can be recreated;
        // each Profile must be a type Parcel can write, such as a Parcelable.
        in.readList(profile, Profile.class.getClassLoader());
        gender = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public int getBduId() {
        return bduId;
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

    public String getMdk_id() {
        return mdk_id;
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

    public List<Profile> getProfile() {
        return profile;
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

    public void setBduId(int bduId) {
        this.bduId = bduId;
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

    public void setMdk_id(String mdk_id) {
        this.mdk_id = mdk_id;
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

    public void setProfile(List<Profile> profile) {
        this.profile = profile;
    }

    public void setSecond_surname(String second_surname) {
        this.second_surname = second_surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msad_id);
        dest.writeString(mdk_id);
        dest.writeString(name);
        dest.writeString(surname);
        dest.writeString(second_surname);
        dest.writeString(dni);
        dest.writeString(birth_date);
        dest.writeString(email);
        dest.writeString(mobile_phone);
        dest.writeString(postal_code);
        dest.writeString(name_image);
        // informed_acquiescence goes out as a single byte, 1 or 0, matched by readByte() != 0 on
        // the way in.
        dest.writeByte((byte) (informed_acquiescence ? 1 : 0));
        dest.writeInt(bduId);
        // Written after bduId and before gender to match the read order; writeList writes each
        // entry through writeValue.
        dest.writeList(profile);
        dest.writeString(gender);
    }
}
