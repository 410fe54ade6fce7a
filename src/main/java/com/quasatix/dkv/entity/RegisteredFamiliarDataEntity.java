/*
 * Describes a registered familiar and implements Parcelable so an instance can be passed between
 * Android components. writeToParcel and the Parcel constructor move the eleven fields in one fixed
 * order, and CREATOR uses that constructor to rebuild the object. The two sides must change
 * together, or every later field is read from the wrong slot. Outside parceling the class is a
 * plain holder with pass-through accessors.
 */
package com.quasatix.dkv.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisteredFamiliarDataEntity implements Parcelable {

    /**
     * Required by Android to unparcel instances; newArray lets the framework build typed arrays of
     * them.
     */
    public static final Parcelable.Creator<RegisteredFamiliarDataEntity> CREATOR = new Parcelable.Creator<RegisteredFamiliarDataEntity>() {
        @Override
        public RegisteredFamiliarDataEntity createFromParcel(Parcel source) {
            return new RegisteredFamiliarDataEntity(source);
        }

        @Override
        public RegisteredFamiliarDataEntity[] newArray(int size) {
            return new RegisteredFamiliarDataEntity[size];
        }
    };

    public Integer msadId;
    public String mdkId;
    public String name;
    public String lastName;
    public String secondName;
    public String birthDate;
    public String gender;
    public Integer kindred;
    public String dni;
    public boolean isLoggedUser;
    public int fatherMsadId;

    public RegisteredFamiliarDataEntity() {
    }

    /**
     * Must mirror writeToParcel field for field; a Parcel keeps no field names, so a field added
     * to one method must be added at the same position in the other.
     */
    public RegisteredFamiliarDataEntity(Parcel in) {
        // readValue pairs with writeValue, which records a type tag, so a null msadId or kindred
        // comes back as null instead of failing on unboxing.
        msadId = (Integer) in.readValue(Integer.class.getClassLoader());
        mdkId = in.readString();
        name = in.readString();
        lastName = in.readString();
        secondName = in.readString();
        birthDate = in.readString();
        gender = in.readString();
        kindred = (Integer) in.readValue(Integer.class.getClassLoader());
        dni = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isLoggedUser = in.readByte() != 0;
        fatherMsadId = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getDni() {
        return dni;
    }

    public int getFatherMsadId() {
        return fatherMsadId;
    }

    public String getGender() {
        return gender;
    }

    public Integer getKindred() {
        return kindred;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMdkId() {
        return mdkId;
    }

    public Integer getMsadId() {
        return msadId;
    }

    public String getName() {
        return name;
    }

    public String getSecondName() {
        return secondName;
    }

    public boolean isLoggedUser() {
        return isLoggedUser;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setFatherMsadId(int fatherMsadId) {
        this.fatherMsadId = fatherMsadId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setKindred(Integer kindred) {
        this.kindred = kindred;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoggedUser(boolean loggedUser) {
        isLoggedUser = loggedUser;
    }

    public void setMdkId(String mdkId) {
        this.mdkId = mdkId;
    }

    public void setMsadId(Integer msadId) {
        this.msadId = msadId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(msadId);
        dest.writeString(mdkId);
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(secondName);
        dest.writeString(birthDate);
        dest.writeString(gender);
        dest.writeValue(kindred);
        dest.writeString(dni);
        dest.writeByte((byte) (isLoggedUser ? 1 : 0));
        dest.writeInt(fatherMsadId);
    }
}
