/*
 * Wraps a stored user-specialty row (UserSpecialtyDO), keeps it in step with web-service JSON and
 * saves it through ExternUserSpecialtyBO. loadDataFromService finds the row for the specialty and
 * user ids or starts a new one. It then applies the active flag and timestamp only when the
 * incoming timestamp is not older than the stored one, and saves. The accessors delegate to
 * dbData, which must be set first.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserSpecialtyBO;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.data.UserSpecialtyDO;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserSpecialtyVO extends GenericVO {
	
	public transient UserSpecialtyDO dbData;
	/**
	 * Cached on the first getSpecialty call; it stays null and is fetched again if no specialty
	 * matches.
	 */
	public SpecialtyVO specialty;

	public ExternUserSpecialtyVO() {
	}
	
	public UserSpecialtyDO getDbData() {
		return dbData;
	}
	
	public String getExternUserId() {
		return getDbData().getExternUserId();
	}
	
	@Override
	public Object getId() {
		return getId_2();
	}
	
	@Override
	public String getId_2() {
		// Key made of the user id and the specialty id joined by a colon, e.g. "u1:s4".
		return getExternUserId()+":"+getSpecialtyId();
	}
	
	public long getLastEdited() {
		return getDbData().getLastEdited();
	}
	
	public SpecialtyVO getSpecialty() {
		if (specialty == null) {
			specialty = MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(getSpecialtyId());
		}
		return specialty;
	}

	public String getSpecialtyId() {
		return getDbData().getSpecialtyId();
	}
	
	public boolean isActive() {
		return getDbData().isActive();
	}
	
	@Override
	public void loadDataFromService(String service, Object data) throws SQLException,JSONException {
		super.loadDataFromService(service, data);
		if (hasError()) return;
		// The object is read directly, with no envelope to unwrap; data that is not a JSONObject
		// is ignored.
		if (data instanceof JSONObject) {
			JSONObject jsonObj = (JSONObject)data;
			String specialtyId = jsonObj.isNull("specialtyId") ? null : jsonObj.getString("specialtyId");
			String externUserId = jsonObj.isNull("externUserId") ? null : jsonObj.getString("externUserId");
			ExternUserSpecialtyVO userSpecialty = MediktorCoreApp.getBO(ExternUserSpecialtyBO.class).getUserSpecialtyById(specialtyId, externUserId);
			if (userSpecialty != null) {
				dbData = userSpecialty.getDbData();
			} else {
				// No stored pair exists, so fresh data from the BO is stamped with both requested
				// ids.
				dbData = MediktorCoreApp.getBO(ExternUserSpecialtyBO.class).getNewUserSpecialtyData();
				setSpecialtyId(specialtyId);
				setExternUserId(externUserId);
			}
					
			// Only apply the received data if it is not older than the stored data
			long lastEdited = jsonObj.getLong("lastEdited");
			// A stored timestamp of 0 or an older stored time lets the update through, e.g. stored
			// 500 accepts 500 but rejects 400 without saving.
			if (getLastEdited() == 0 || getLastEdited() <= lastEdited) {
				setLastEdited(lastEdited);
				// A null or missing isActive keeps the current flag.
				setActive(jsonObj.isNull("isActive") ? isActive() : jsonObj.getBoolean("isActive"));
				save();
			}
		}
	}
	
	public void save() {
		MediktorCoreApp.getBO(ExternUserSpecialtyBO.class).saveUserSpecialty(this);
	}
	
	public void setActive(boolean isActive) {
		getDbData().setActive(isActive);
	}
	
	public void setDbData(UserSpecialtyDO dbData) {
		this.dbData = dbData;
	}
	
	public void setExternUserId(String externUserId) {
		getDbData().setExternUserId(externUserId);
	}

	public void setLastEdited(long lastEdited) {
		getDbData().setLastEdited(lastEdited);
	}
	
	public void setSpecialtyId(String specialtyId) {
		getDbData().setSpecialtyId(specialtyId);
	}
}
