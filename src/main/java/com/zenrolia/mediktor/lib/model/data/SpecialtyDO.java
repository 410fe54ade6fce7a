/*
 * Holds one specialty entry as an ORMLite row: an id and name, descriptive text, image references,
 * a display order, a tint color, a count and three boolean flags. The accessors copy values in and
 * out of the public fields with no checks. Every column after the generated id is indexed,
 * including text columns such as the two descriptions, so each insert or edit also updates all of
 * those indexes.
 */
package com.zenrolia.mediktor.lib.model.data;

import com.j256.ormlite.field.DatabaseField;

public class SpecialtyDO {

    @DatabaseField(generatedId = true)
    public int id;

    /**
     * Indexed but not unique, so two rows may carry the same specialtyId.
     */
    @DatabaseField(index = true)
    public String specialtyId;

    @DatabaseField(index = true)
    public String image;

    @DatabaseField(index = true)
    public String name;

    @DatabaseField(index = true)
    public String description;

    @DatabaseField(index = true)
    public String descriptionExtended;

    /**
     * activeExternUserCount and shownOrder are primitive ints that default to 0. An entry saved
     * without an order therefore ties with every other unset entry when rows are sorted by
     * shownOrder.
     */
    @DatabaseField(index = true)
    public int activeExternUserCount;

    /**
     * isActive, isSpecialty and isHomeSection are independent flags. Nothing here stops an entry
     * from having both isSpecialty and isHomeSection set to true, or neither.
     */
    @DatabaseField(index = true)
    public boolean isActive;

    @DatabaseField(index = true)
    public long lastEdited;

    @DatabaseField(index = true)
    public String imageSection;

    @DatabaseField(index = true)
    public int shownOrder;

    @DatabaseField(index = true)
    public String tintColor;

    @DatabaseField(index = true)
    public boolean isSpecialty;

    @DatabaseField(index = true)
    public boolean isHomeSection;

    public int getActiveExternUserCount() {
        return activeExternUserCount;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionExtended() {
        return descriptionExtended;
    }

    public String getImage() {
        return image;
    }

    public String getImageSection() {
        return imageSection;
    }

    public long getLastEdited() {
        return lastEdited;
    }

    public String getName() {
        return name;
    }

    public int getShownOrder() {
        return shownOrder;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public String getTintColor() {
        return tintColor;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isHomeSection() {
        return isHomeSection;
    }

    public boolean isSpecialty() {
        return isSpecialty;
    }

    /**
     * The setters drop the is prefix: setActive, setSpecialty and setHomeSection write isActive,
     * isSpecialty and isHomeSection.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setActiveExternUserCount(int activeExternUserCount) {
        this.activeExternUserCount = activeExternUserCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionExtended(String descriptionExtended) {
        this.descriptionExtended = descriptionExtended;
    }

    public void setHomeSection(boolean homeSection) {
        isHomeSection = homeSection;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageSection(String imageSection) {
        this.imageSection = imageSection;
    }

    public void setLastEdited(long lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShownOrder(int shownOrder) {
        this.shownOrder = shownOrder;
    }

    public void setSpecialty(boolean specialty) {
        isSpecialty = specialty;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }
}
