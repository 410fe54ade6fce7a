package com.quasatix.dkv.entity;


/**
 * A family member of the policy, kept in the `familiar` table.
 */
public class FamiliarDataEntity {
    public Integer msadId;
    public String mdkId;
    public String name;
    public String lastName;
    public String birthDate;
    public String gender;
    public Integer kindred;
    public String dni;
    public String policy;
    public boolean loggedUser;
    public int fatherMsadId;

    public Integer getMsadId() {
        return msadId;
    }

    public void setMsadId(Integer msadId) {
        this.msadId = msadId;
    }

    public String getMdkId() {
        return mdkId;
    }

    public void setMdkId(String mdkId) {
        this.mdkId = mdkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getKindred() {
        return kindred;
    }

    public void setKindred(Integer kindred) {
        this.kindred = kindred;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public boolean isLoggedUser() {
        return loggedUser;
    }

    public void setLoggedUser(boolean loggedUser) {
        this.loggedUser = loggedUser;
    }

    public int getFatherMsadId() {
        return fatherMsadId;
    }

    public void setFatherMsadId(int fatherMsadId) {
        this.fatherMsadId = fatherMsadId;
    }
}
