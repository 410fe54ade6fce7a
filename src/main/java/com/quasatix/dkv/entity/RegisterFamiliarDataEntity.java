/*
 * Plain holder for a familiar's details, with public fields and pass-through accessors. Unlike
 * RegisteredFamiliarDataEntity it is not Parcelable. It carries familiarId, policy, networks and
 * email, which that class lacks, but has no msadId, mdkId or secondName.
 */
package com.quasatix.dkv.entity;

public class RegisterFamiliarDataEntity {

    /**
     * kindred and familiarId are Integer, so either may be null, and unboxing a null one into an
     * int throws NullPointerException.
     */
    public Integer kindred;
    public Integer familiarId;
    public String name;
    public String lastName;
    public String dni;
    /**
     * birthDate and the other String fields are stored exactly as given, with no format or
     * emptiness check.
     */
    public String birthDate;
    public String gender;
    public String email;
    public String policy;
    public String networks;

    public String getBirthDate() {
        return birthDate;
    }

    public String getDni() {
        return dni;
    }

    public String getEmail() {
        return email;
    }

    public Integer getFamiliarId() {
        return familiarId;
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

    public String getName() {
        return name;
    }

    public String getNetworks() {
        return networks;
    }

    public String getPolicy() {
        return policy;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamiliarId(Integer familiarId) {
        this.familiarId = familiarId;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNetworks(String networks) {
        this.networks = networks;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
