/*
 * Maps a conclusion record from a web-service JSON payload into public fields that getters and
 * setters expose. Loading runs through loadDataFromService. It lets GenericVO handle the payload
 * first and stops if that reports an error. For the detail response it calls itself again on the
 * inner "conclusion" object. It then copies scalar keys and hands the nested arrays to the
 * SymptomTriggeringVL, SpecialtyVL and MediaFileVL loaders. The lastEdited value only moves
 * forward while loading, while most other fields are overwritten on each load.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.MediaFileVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vl.SymptomTriggeringVL;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConclusionVO extends GenericVO {

	public String conclusionId;
	public String description;
	public String icd10;
	/**
	 * Parsed from the JSON double under the key "frecuency" and narrowed to float, so very precise
	 * values lose digits.
	 */
	public float frecuency;
	public String icd9;
	public SymptomTriggeringVL symptomsVL;
	public SymptomTriggeringVL triggeringVL;
	public List<String> images;
	/**
	 * Raised by loadDataFromService only when the incoming value is at least this one or this one
	 * is still 0, while setLastEdited itself writes any value.
	 */
	public long lastEdited;
	public int level;

	public int urgency;
	public int service;
	public MediaFileVL mediaFileVL;
	public int severityEnum;
	public int frequencyEnum;
	public int urgencyEnum;
	public boolean common;
	public boolean isNasty;
	public String ageEpidemiologyDescription;
	public String descriptionGeneral;
	public String genderEpidemiologyDescription;
	public String descriptionExtended;
	public String descriptionExtendedUrl;

	public boolean hasDescriptionExtended;

	/**
	 * Plain string list from the JSON "specialties" array, kept apart from the parsed
	 * specialtieslist below.
	 */
	public List<String> specialties;

	/**
	 * Filled from the "specialtyList" key by SpecialtyVL. Being transient, default Java
	 * serialization leaves it out.
	 */
	public transient SpecialtyVL specialtieslist;

	public String getAgeEpidemiologyDescription() {
		return ageEpidemiologyDescription;
	}

	public String getConclusionId() {
		return conclusionId;
	}

	public String getDescription() {
		return description;
	}

	public String getDescriptionExtended() {
		return descriptionExtended;
	}

	public String getDescriptionExtendedUrl() {
		return descriptionExtendedUrl;
	}

	public String getDescriptionGeneral() {
		return descriptionGeneral;
	}

	public float getFrecuency() {
		return this.frecuency;
	}

	public int getFrequencyEnum() {
		return frequencyEnum;
	}

	public String getGenderEpidemiologyDescription() {
		return genderEpidemiologyDescription;
	}

	public String getIcd10() {
		return this.icd10;
	}

	public String getIcd9() {
		return this.icd9;
	}

	/**
	 * Returns the same value as getId_2, typed as Object to match the overridden GenericVO method.
	 */
	@Override
	public Object getId() {
		return getId_2();
	}

	/**
	 * Returns conclusionId when it is set, so a loaded conclusion is identified by its own id;
	 * otherwise it falls back to GenericVO's id.
	 */
	@Override
	public String getId_2() {
		if (this.conclusionId != null)
			return this.conclusionId;
		else
			return super.getId_2();
	}

	public List<String> getImages() {
		return images;
	}

	public boolean getIsNasty() {
		return isNasty;
	}

	public long getLastEdited() {
		return this.lastEdited;
	}

	public int getLevel() {
		return this.level;
	}

	public MediaFileVL getMediaFileVL() {
		return mediaFileVL;
	}

	public int getService() {
		return this.service;
	}

	public int getSeverityEnum() {
		return severityEnum;
	}

	public List<String> getSpecialties() {
		return specialties;
	}

	/**
	 * getSpecialtiesList and getSpecialtieslist read the same field, as do the two matching
	 * setters, so either spelling sees the same list.
	 */
	public SpecialtyVL getSpecialtiesList() {
		return specialtieslist;
	}

	public SpecialtyVL getSpecialtieslist() {
		return specialtieslist;
	}

	public SymptomTriggeringVL getSymptomsVL() {
		return symptomsVL;
	}

	public SymptomTriggeringVL getTriggeringVL() {
		return triggeringVL;
	}

	// Urgency accessors are backed by the urgency field
	public int getUrgency() {
		return urgency;
	}

	public int getUrgencyEnum() {
		return urgencyEnum;
	}

	public boolean isCommon() {
		return common;
	}

	public boolean isHasDescriptionExtended() {
		return hasDescriptionExtended;
	}

	/**
	 * For WEBSERVICE_CONCLUSION_DETAIL the payload must be a non-null JSONObject, since it is cast
	 * and read directly. For any other type, input that is not a JSONObject leaves every field
	 * unchanged after the GenericVO step.
	 */
	public void loadDataFromService(String type, Object genericData) throws SQLException, JSONException {
		super.loadDataFromService(type, genericData);

		// When GenericVO flagged an error for this payload, the method stops before touching any
		// field.
		if (hasError())
			return;
		if (WebServiceType.WEBSERVICE_CONCLUSION_DETAIL.equals(type)) {
			JSONObject data = (JSONObject) genericData;

			// Recurses with a null type so the second call takes the else branch and parses the
			// inner "conclusion" object. GenericVO's loader runs again on that inner object, and
			// the nested list loaders receive the null type. A missing or null "conclusion" leaves
			// the fields as they were.
			this.loadDataFromService(null, data.isNull("conclusion") ? null : data.get("conclusion"));

		} else {
			if (genericData instanceof JSONObject) {
				JSONObject data = (JSONObject) genericData;
				// isNull is true for absent keys as well as for JSON null, so a missing key yields
				// null, 0 or false instead of a JSONException.
				this.conclusionId = data.isNull("conclusionId") ? null : data.getString("conclusionId");
				this.description = data.isNull("description") ? null : data.getString("description");
				this.icd9 = data.isNull("icd9") ? null : data.getString("icd9");
				this.icd10 = data.isNull("icd10") ? null : data.getString("icd10");
				this.level = data.isNull("level") ? 0 : data.getInt("level");
				this.service = data.isNull("service") ? 0 : data.getInt("service");
				// Example: a JSON value of 0.1234567891 becomes about 0.12345679 after the cast to
				// float.
				this.frecuency = (float) (data.isNull("frecuency") ? 0 : data.getDouble("frecuency"));
				// This fills the urgency field, which getUrgency and setUrgency read and write.
				this.urgency = data.isNull("urgency") ? 0 : data.getInt("urgency");
				this.frequencyEnum = data.isNull("frequencyEnum") ? 0 : data.getInt("frequencyEnum");
				this.severityEnum = data.isNull("severityEnum") ? 0 : data.getInt("severityEnum");
				this.urgencyEnum = data.isNull("urgencyEnum") ? 0 : data.getInt("urgencyEnum");
				this.common = data.isNull("common") ? false : data.getBoolean("common");
				this.isNasty = data.isNull("isNasty") ? false : data.getBoolean("isNasty");
				this.hasDescriptionExtended = data.isNull("hasDescriptionExtended") ? false
						: data.getBoolean("hasDescriptionExtended");
				this.descriptionExtended = data.isNull("descriptionExtended") ? null
						: data.getString("descriptionExtended");
				this.descriptionGeneral = data.isNull("descriptionGeneral") ? null : data.getString("descriptionGeneral");
				this.descriptionExtendedUrl = data.isNull("descriptionExtendedUrl") ? null
						: data.getString("descriptionExtendedUrl");
				this.genderEpidemiologyDescription = data.isNull("genderEpidemiologyDescription") ? null
						: data.getString("genderEpidemiologyDescription");
				this.ageEpidemiologyDescription = data.isNull("ageEpidemiologyDescription") ? null
						: data.getString("ageEpidemiologyDescription");

				// Each load builds fresh list objects, so lists from a previous load are dropped
				// even when the payload lacks these keys. A missing key passes null to the list
				// loader.
				this.specialtieslist = new SpecialtyVL();
				this.specialtieslist
						.loadDataFromService(type, data.isNull("specialtyList") ? null : data.get("specialtyList"));
				this.symptomsVL = new SymptomTriggeringVL();
				this.symptomsVL.loadDataFromService(type,
						data.isNull("symptomsOrSigns") ? null : data.get("symptomsOrSigns"));
				this.triggeringVL = new SymptomTriggeringVL();
				this.triggeringVL.loadDataFromService(type,
						data.isNull("triggeringFactors") ? null : data.get("triggeringFactors"));
				this.mediaFileVL = new MediaFileVL();
				this.mediaFileVL.loadDataFromService(type,
						data.isNull("mediaFileList") ? null : data.get("mediaFileList"));
				this.descriptionExtendedUrl = data.isNull("descriptionExtendedUrl") ? null
						: data.getString("descriptionExtendedUrl");
				// Keeps the newest timestamp. With 100 stored, an incoming 90 leaves 100 and an
				// incoming 120 stores 120; with 0 stored, any incoming value is taken. The fields
				// above are written regardless of this check.
				Long le = data.isNull("lastEdited") ? null : data.getLong("lastEdited");
				if (le != null && (getLastEdited() == 0 || getLastEdited() <= le)) {
					setLastEdited(le);
				}

				// Replaced only when "images" is a JSON array. A missing, null or non-array value
				// keeps the previous list, and an empty array yields an empty list.
				Object obj = data.isNull("images") ? null : data.get("images");
				if (obj != null && obj instanceof JSONArray) {
					JSONArray items = (JSONArray) obj;
					images = new ArrayList<String>();
					for (int i = 0; i < items.length(); i++) {
						images.add(items.getString(i));
					}

				}

				// Same rule as images: only a JSON array replaces the list, and each element is
				// read as a string.
				Object obj1 = data.isNull("specialties") ? null : data.get("specialties");
				if (obj1 != null && obj1 instanceof JSONArray) {
					JSONArray items = (JSONArray) obj1;
					specialties = new ArrayList<String>();
					for (int i = 0; i < items.length(); i++) {
						specialties.add(items.getString(i));
					}

				}

			}

		}
	}

	/**
	 * Adds nothing to GenericVO.saveToFile; the override only delegates.
	 */
	public void saveToFile() {

		super.saveToFile();
	}

	public void setAgeEpidemiologyDescription(String ageEpidemiologyDescription) {
		this.ageEpidemiologyDescription = ageEpidemiologyDescription;
	}

	public void setCommon(boolean common) {
		this.common = common;
	}

	public void setConclusionId(String conclusionId) {
		this.conclusionId = conclusionId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescriptionExtended(String descriptionExtended) {
		this.descriptionExtended = descriptionExtended;
	}

	public void setDescriptionExtendedUrl(String descriptionExtendedUrl) {
		this.descriptionExtendedUrl = descriptionExtendedUrl;
	}

	public void setDescriptionGeneral(String descriptionGeneral) {
		this.descriptionGeneral = descriptionGeneral;
	}

	public void setFrecuency(float frecuency) {
		this.frecuency = frecuency;
	}

	public void setFrequencyEnum(int frequencyEnum) {
		this.frequencyEnum = frequencyEnum;
	}

	public void setGenderEpidemiologyDescription(String genderEpidemiologyDescription) {
		this.genderEpidemiologyDescription = genderEpidemiologyDescription;
	}

	public void setHasDescriptionExtended(boolean hasDescriptionExtended) {
		this.hasDescriptionExtended = hasDescriptionExtended;
	}

	public void setIcd10(String icd10) {
		this.icd10 = icd10;
	}

	public void setIcd9(String icd9) {
		this.icd9 = icd9;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public void setLastEdited(long lastEdited) {
		this.lastEdited = lastEdited;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMediaFileVL(MediaFileVL mediaFileVL) {
		this.mediaFileVL = mediaFileVL;
	}

	public void setService(int service) {
		this.service = service;
	}

	public void setSeverityEnum(int severityEnum) {
		this.severityEnum = severityEnum;
	}

	public void setSpecialties(List<String> specialties) {
		this.specialties = specialties;
	}

	public void setSpecialtiesList(SpecialtyVL specialtieslist) {
		this.specialtieslist = specialtieslist;
	}

	public void setSpecialtieslist(SpecialtyVL specialtieslist) {
		this.specialtieslist = specialtieslist;
	}

	public void setSymptomsVL(SymptomTriggeringVL symptomsVL) {
		this.symptomsVL = symptomsVL;
	}

	public void setTriggeringVL(SymptomTriggeringVL triggeringVL) {
		this.triggeringVL = triggeringVL;
	}

	public void setUrgency(int urgency) {
		this.urgency = urgency;
	}

	public void setUrgencyEnum(int urgencyEnum) {
		this.urgencyEnum = urgencyEnum;
	}

}
