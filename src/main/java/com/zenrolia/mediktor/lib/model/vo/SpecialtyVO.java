/*
 * Represents a specialty whose fields all live in a SpecialtyDO and are read and written through
 * it. loadDataFromService matches the incoming categoryId against stored specialties through
 * SpecialtyBO, reuses the stored record or starts a new one, and overwrites and saves it only when
 * the payload is not older than what is stored. Every getter and setter goes through dbData, so it
 * must be set, by loading or setDbData, before any of them is called.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.data.SpecialtyDO;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SpecialtyVO
 *
 * Value object of a specialty, backed by a SpecialtyDO.
 *
 */

public class SpecialtyVO extends GenericVO {

	public static final long serialVersionUID = 1L;

	/**
	 * Backing record, the same object SpecialtyBO returned when the specialty already exists; null
	 * until loaded or set, and every accessor below dereferences it.
	 */
	public SpecialtyDO dbData;

	/*
	 * Override methods
	 */
	@Override
	public Object getId() {
		return getId_2();
	}

	@Override
	public String getId_2() {
		// getSpecialtyId reads dbData, so this also needs dbData set; GenericVO's id is used only
		// when the record has no specialty id.
		if(getSpecialtyId()!=null){
			return getSpecialtyId();
		}else{
			return super.getId_2();
		}
	}

	@Override
	public void loadDataFromService(String webServiceType, Object object) throws SQLException, JSONException {
		super.loadDataFromService(webServiceType, object);

		if (!this.hasError()) {
			if (object instanceof JSONObject) {
				JSONObject ws = (JSONObject) object;
				String wsCode = ws.isNull("categoryId")?null:ws.getString("categoryId");
				// A missing categoryId is looked up as null; when no stored specialty matches, a
				// new record from getNewSpecialtyData is used and given this id.
				SpecialtyVO vo = MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(wsCode);
				if (vo!=null) {
					// en caso de que este en la BBDD, copio los datos internos y lo dejo como está
					this.dbData = vo.dbData;
				} else {
					// sino, lo dejo como nuevo
					this.dbData = MediktorCoreApp.getBO(SpecialtyBO.class).getNewSpecialtyData();
					this.setSpecialtyId(wsCode);
				}
				
				// getLong throws JSONException when lastEdited is missing, so every payload must
				// carry it; it is compared below against the record chosen above.
				Long lastEdited = ws.getLong("lastEdited");
				// Updates when the record shows 0 or the payload is at least as recent: stored 100
				// with incoming 100 or 120 overwrites, stored 100 with incoming 90 keeps the
				// stored fields and skips saving.
				if (this.getLastEdited()==0 || this.getLastEdited() <= lastEdited) {
	
					// load all the data and save
					this.setLastEdited(lastEdited);
					// Missing booleans become false, missing numbers 0 and missing strings null,
					// so a field absent from the payload clears the stored value.
					this.setActive(ws.isNull("isActive")?false:ws.getBoolean("isActive"));
					this.setDescription(ws.isNull("description")?null:ws.getString("description"));
					this.setName(ws.isNull("name")?null:ws.getString("name"));
					this.setImage(ws.isNull("image")?null:ws.getString("image"));
					this.setDescriptionExtended(ws.isNull("descriptionExtended")?null:ws.getString("descriptionExtended"));
					this.setTintColor(ws.isNull("tintColor")?null:ws.getString("tintColor"));
					this.setImageSection(ws.isNull("imageSection")?null:ws.getString("imageSection"));
					this.setSpecialty(ws.isNull("isSpecialty")?false:ws.getBoolean("isSpecialty"));
					this.setHomeSection(ws.isNull("isHomeSection")?false:ws.getBoolean("isHomeSection"));
					this.setShownOrder(ws.isNull("shownOrder")?0:ws.getInt("shownOrder"));
					this.setActiveExternUserCount(
						ws.isNull("activeExternUserCount")
						?0:ws.getInt("activeExternUserCount")
					);
					// Persists through SpecialtyBO only in this branch, so an older payload writes
					// nothing.
					this.save();
	    		}
			}
		}
	}
	
	/*
	 * BO methods
	 */
	public void save() {
		MediktorCoreApp.getBO(SpecialtyBO.class).saveSpecialty(this);
	}

	/*
	 * Virtual getters & setters
	 */
	public int getActiveExternUserCount() {
		return dbData.getActiveExternUserCount();
	}

	public SpecialtyDO getDbData() {
		return dbData;
	}

	public String getDescription() {
		return getDbData().getDescription();
	}

	public String getDescriptionExtended() {
		return getDbData().getDescriptionExtended();
	}

	public String getImage() {
		return getDbData().getImage();
	}

	public String getImageSection() {
		return getDbData().getImageSection();
	}

	public long getLastEdited() {
		return getDbData().getLastEdited();
	}

	public String getName() {
		return getDbData().getName();
	}

	public int getShownOrder() {
		return dbData.getShownOrder();
	}

	public String getSpecialtyId() {
		return getDbData().getSpecialtyId();
	}

	public String getTintColor() {
		return getDbData().getTintColor();
	}

	public boolean isActive() {
		return dbData.isActive();
	}

	public boolean isHomeSection() {
		return dbData.isHomeSection();
	}

	public boolean isSpecialty() {
		return dbData.isSpecialty();
	}
	
	public void setActive(boolean active) {
		this.dbData.setActive(active);
	}

	public void setActiveExternUserCount(int activeExternUserCount) {
		this.getDbData().setActiveExternUserCount(activeExternUserCount);
	}

	public void setDbData(SpecialtyDO dbData) {
		this.dbData = dbData;
	}

	public void setDescription(String description) {
		getDbData().setDescription(description);
	}

	public void setDescriptionExtended(String descriptionExtended) {
		this.getDbData().setDescriptionExtended(descriptionExtended);
	}

	public void setHomeSection(boolean homeSection) {
		this.dbData.setHomeSection(homeSection);
	}

	public void setImage(String image) {
		this.getDbData().setImage(image);
	}

	public void setImageSection(String imageSection) {
		this.getDbData().setImageSection(imageSection);
	}

	public void setLastEdited(long lastEdited) {
		this.getDbData().setLastEdited(lastEdited);
	}

	public void setName(String name) {
		this.getDbData().setName(name);
	}

	public void setShownOrder(int shownOrder) {
		this.getDbData().setShownOrder(shownOrder);
	}

	public void setSpecialty(boolean specialty) {
		this.dbData.setSpecialty(specialty);
	}

	public void setSpecialtyId(String specialtyId) {
		this.getDbData().setSpecialtyId(specialtyId);
	}

	public void setTintColor(String tintColor) {
		this.getDbData().setTintColor(tintColor);
	}
}
