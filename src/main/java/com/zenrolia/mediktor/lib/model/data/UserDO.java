/*
 * Maps one user record to a database row through ORMLite: each annotated public field becomes a
 * column, and the getters and setters only read or write those fields, with no checks or
 * conversion. ORMLite fills instances from the table and writes them back through a DAO. The id
 * comes from the database when a new row is created, and externUserId and lastEdited carry indexes
 * for queries that filter or sort on them.
 */
package com.zenrolia.mediktor.lib.model.data;

import com.j256.ormlite.field.DatabaseField;
import com.zenrolia.mediktor.lib.model.support.ExternUserStatus;
import com.zenrolia.mediktor.lib.model.support.Sex;

import java.util.Date;

public class UserDO {
    /**
     * The database assigns this value when the row is created through ORMLite. Until then a new
     * object keeps the Java default of 0.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String basicData;
    @DatabaseField
    public Date birthdate;
    @DatabaseField
    public String description;
    /**
     * The index speeds up queries on this column, but it is not marked unique, so the table
     * accepts several rows with the same value.
     */
    @DatabaseField(index = true)
    public String externUserId;
    @DatabaseField
    public String fullName;
    /**
     * Wrapper types such as Integer and Double map to nullable columns and may read back as null.
     * Unboxing them into a primitive without a null check throws NullPointerException.
     */
    @DatabaseField
    public Integer height;
    @DatabaseField
    public String image;
    @DatabaseField
    public String imageBack;
    @DatabaseField
    public String imageFace;
    /**
     * Primitive booleans cannot hold null. A new object reads false here until a setter changes
     * it.
     */
    @DatabaseField
    public boolean isActive;
    @DatabaseField
    public boolean activePartner;
    @DatabaseField
    public boolean isOnline;
    /**
     * This field is indexed. A new object holds 0 until setLastEdited is called.
     */
    @DatabaseField(index = true)
    public long lastEdited;
    @DatabaseField
    public String name;
    /**
     * By default ORMLite stores enum fields as the constant's name. Renaming a Sex or
     * ExternUserStatus constant therefore leaves older rows holding a name that no longer matches
     * any constant.
     */
    @DatabaseField
    public Sex sex;
    @DatabaseField
    public boolean isPartner;
    /**
     * This field and staticAnswers are stored as plain text. This class does not parse or check
     * any structure inside them.
     */
    @DatabaseField
    public String similarityVariantList;
    @DatabaseField
    public String staticAnswers;
    @DatabaseField
    public ExternUserStatus status;
    @DatabaseField
    public String surname1;
    @DatabaseField
    public String surname2;
    @DatabaseField
    public Integer tickets;
    @DatabaseField
    public String trackingCode;
    @DatabaseField
    public String username;
    /**
     * Both valuation and valuationCount are nullable, and nothing here keeps them consistent with
     * each other.
     */
    @DatabaseField
    public Double valuation;
    @DatabaseField
    public Integer valuationCount;
    @DatabaseField
    public Integer weight;
    @DatabaseField
    public String writingInExternUserGroupId;
    /**
     * This date is kept as a String, unlike birthdate, so no date parsing or formatting happens
     * when it is stored or read.
     */
    @DatabaseField
    public String legalTermsDate;

    public String getBasicData() {
        return basicData;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public String getDescription() {
        return description;
    }

    public String getExternUserId() {
        return externUserId;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getImageBack() {
        return imageBack;
    }

    public String getImageFace() {
        return imageFace;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isActivePartner() {
        return activePartner;
    }

    public long getLastEdited() {
        return lastEdited;
    }

    public String getName() {
        return name;
    }

    public Sex getSex() {
        return sex;
    }

    public String getSimilarityVariantList() {
        return similarityVariantList;
    }

    public String getStaticAnswers() {
        return staticAnswers;
    }

    public ExternUserStatus getStatus() {
        return status;
    }

    public String getSurname1() {
        return surname1;
    }

    public String getSurname2() {
        return surname2;
    }

    public Integer getTickets() {
        return tickets;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public String getUsername() {
        return username;
    }

    public Double getValuation() {
        return valuation;
    }

    public Integer getValuationCount() {
        return valuationCount;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getWritingInExternUserGroupId() {
        return writingInExternUserGroupId;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isPartner() {
        return isPartner;
    }

    /**
     * The setters drop the "is" prefix that the field names keep. For example, setActive writes
     * isActive and setOnline writes isOnline.
     */
    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setActivePartner(boolean activePartner) {
        this.activePartner = activePartner;
    }

    public void setBasicData(String basicData) {
        this.basicData = basicData;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExternUserId(String externUserId) {
        this.externUserId = externUserId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageBack(String imageBack) {
        this.imageBack = imageBack;
    }

    public void setImageFace(String imageFace) {
        this.imageFace = imageFace;
    }

    public void setLastEdited(long lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setPartner(boolean isPartner) {
        this.isPartner = isPartner;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setSimilarityVariantList(String similarityVariantList) {
        this.similarityVariantList = similarityVariantList;
    }

    public void setStaticAnswers(String staticAnswers) {
        this.staticAnswers = staticAnswers;
    }

    public void setStatus(ExternUserStatus status) {
        this.status = status;
    }

    public void setSurname1(String surname1) {
        this.surname1 = surname1;
    }

    public void setSurname2(String surname2) {
        this.surname2 = surname2;
    }

    public void setTickets(Integer tickets) {
        this.tickets = tickets;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setValuation(Double valuation) {
        this.valuation = valuation;
    }

    public void setValuationCount(Integer valuationCount) {
        this.valuationCount = valuationCount;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setWritingInExternUserGroupId(String writingInExternUserGroupId) {
        this.writingInExternUserGroupId = writingInExternUserGroupId;
    }

    /**
     * Returns the stored text exactly as it was set, with no date conversion.
     */
    public String getlegalTermsDate() {
        return legalTermsDate;
    }

    public void setlegalTermsDate(String legalTermsDate) {
        this.legalTermsDate = legalTermsDate;
    }

}
