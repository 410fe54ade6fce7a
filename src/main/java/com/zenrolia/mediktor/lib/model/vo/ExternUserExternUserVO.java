/*
 * Describes a link from a source extern user to a destination extern user, with activity and block
 * flags, a price tier and timestamps parsed from a JSON object. Fields use boxed types, so a key
 * absent from the payload stays null rather than becoming false or 0, and callers can tell missing
 * from false. isActive then reads a missing flag as true. loadDataFromService also builds nested
 * ExternUserVO objects for both ends from their own JSON sub-objects.
 */
package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserExternUserVO extends GenericVO {
	public Boolean isActive;
	public Boolean isBlocked;
	public Integer priceTier;
	public String sourceExternUserId;
	public ExternUserVO sourceExternUserVO;
 	/**
 	 * Filled from the JSON key "destinationExternUserUsername", not "destinationExternUser"; that
 	 * second key feeds destinationExternUserVO instead.
 	 */
 	public String destinationExternUser;
	public String destinationExternUserId;
	public ExternUserVO destinationExternUserVO;
	/**
	 * Written as received on each load, with no comparison against the stored value.
	 */
	public Long lastEdited;
	public Long creationDate;
	public Long expirationDate;
	public Integer destinationExternUserIdType;
	/**
	 * Not set by loadDataFromService; only setPriceTierList assigns it.
	 */
	public ArrayList<Integer> priceTierList;
	
	public Boolean getActive() {
		return isActive;
	}

	public Boolean getBlocked() {
		return isBlocked;
	}

	public Long getCreationDate() {
		return creationDate;
	}

	public String getDestinationExternUser() {
		return destinationExternUser;
	}
	
	public ExternUserVO getDestinationExternUserVO() {
		return destinationExternUserVO;
	}

	public Long getExpirationDate() {
		return expirationDate;
	}
	
	public Long getLastEdited() {
		return lastEdited;
	}
	
	public Integer getPriceTier() {
		return priceTier;
	}
	
	public ArrayList<Integer> getPriceTierList() {
		return priceTierList;
	}
	
	public String getSourceExternUserId() {
		return sourceExternUserId;
	}

	public ExternUserVO getSourceExternUserVO() {
		return sourceExternUserVO;
	}
	
	/**
	 * Null counts as active, so this returns true unless isActive was loaded or set as false.
	 */
	public boolean isActive() {
		return this.getActive()!=null? this.getActive():true ;
	}

	/**
	 * Every call rewrites each listed field, so a key missing from the new payload clears the
	 * stored value to null.
	 */
	public void loadDataFromService(String type, Object genericData) throws SQLException, JSONException {

		super.loadDataFromService(type, genericData);

		// Payloads that are not JSONObject instances leave all fields untouched.
		if (genericData instanceof JSONObject) {
			JSONObject data = (JSONObject) genericData;
			this.isActive = data.isNull("isActive") ? null : data.getBoolean("isActive");
			this.isBlocked = data.isNull("isBlocked") ? null : data.getBoolean("isBlocked");
			this.priceTier = data.isNull("priceTier") ? null : data.getInt("priceTier");
			this.lastEdited = data.isNull("lastEdited") ? null : data.getLong("lastEdited");
			this.sourceExternUserId = data.isNull("sourceExternUserId") ? null : data.getString("sourceExternUserId");
			this.destinationExternUser = data.isNull("destinationExternUserUsername") ? null : data.getString("destinationExternUserUsername");
			this.destinationExternUserId = data.isNull("destinationExternUserId") ? null : data.getString("destinationExternUserId");
			this.destinationExternUserIdType = data.isNull("destinationExternUserIdType") ? null : data.getInt("destinationExternUserIdType");
			this.creationDate = data.isNull("creationDate") ? null : data.getLong("creationDate");
			this.expirationDate = data.isNull("expirationDate") ? null : data.getLong("expirationDate");
			// Both nested users are rebuilt on every load, and an absent sub-object hands null to
			// ExternUserVO's loader.
			this.destinationExternUserVO = new ExternUserVO();
			this.destinationExternUserVO.loadDataFromService(type, data.isNull("destinationExternUser") ? null : data.get("destinationExternUser"));
			this.sourceExternUserVO = new ExternUserVO();
			this.sourceExternUserVO.loadDataFromService(type, data.isNull("sourceExternUser") ? null : data.get("sourceExternUser"));
			
		}
	}

	public void setActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public void setBlocked(Boolean isBlocked) {
		this.isBlocked = isBlocked;
	}

	public void setCreationDate(Long creationDate) {
		this.creationDate = creationDate;
	}

	public void setDestinationExternUser(String destinationExternUser) {
		this.destinationExternUser = destinationExternUser;
	}
	
	public void setDestinationExternUserVO(ExternUserVO destinationExternUserVO) {
		this.destinationExternUserVO = destinationExternUserVO;
	}

	public void setExpirationDate(Long expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setLastEdited(Long lastEdited) {
		this.lastEdited = lastEdited;
	}

	public void setPriceTier(Integer priceTier) {
		this.priceTier = priceTier;
	}
	
	public void setPriceTierList(ArrayList<Integer> priceTierList) {
		this.priceTierList = priceTierList;
	}
	
	public void setSourceExternUserId(String sourceExternUserId) {
		this.sourceExternUserId = sourceExternUserId;
	}
	
	public void setSourceExternUserVO(ExternUserVO sourceExternUserVO) {
		this.sourceExternUserVO = sourceExternUserVO;
	}
}
