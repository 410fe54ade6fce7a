/*
 * Carries optional filter and transfer fields for a request. Every field starts null and stays
 * null until its setter is called, so a caller can leave any of them out.
 */
package com.zenrolia.mediktor.lib.model.ws;

public class ExternUserListRequest extends GenericRequest {

	/**
	 * Boxed Booleans give three states: true, false or not set (null). The getters drop the "is"
	 * prefix of the field names.
	 */
	public Boolean isActive;
	public Boolean isBlocked;
	public Integer priceTier = null;
	public String currentPriceTierStr;
	public String destinationExternUserUsername;
	public String sourceExternUserId;

	/*
	 * GETTERS AND SETTERS
	 */

	public Boolean getActive() {
		return isActive;
	}
	public Boolean getBlocked() {
		return isBlocked;
	}
	public String getCurrentPriceTierStr() {
		return currentPriceTierStr;
	}
	public String getDestinationExternUserUsername() {
		return destinationExternUserUsername;
	}
	public Integer getPriceTier() {
		return priceTier;
	}
	public String getSourceExternUserId() {
		return sourceExternUserId;
	}
	public void setActive(final Boolean vIsActive) {
		this.isActive = vIsActive;
	}
	public void setBlocked(final Boolean vIsBlocked) {
		this.isBlocked = vIsBlocked;
	}
	public void setCurrentPriceTierStr(final String vCurrentPriceTierStr) {
		this.currentPriceTierStr = vCurrentPriceTierStr;
	}
	public void setDestinationExternUserUsername(
			final String vDestinationExternUserUsername) {
		this.destinationExternUserUsername = vDestinationExternUserUsername;
	}
	/**
	 * Takes a primitive int, so this setter can never put priceTier back to null.
	 */
	public void setPriceTier(final int vPriceTier) {
		this.priceTier = vPriceTier;
	}
	public void setSourceExternUserId(final String vSourceExternUserId) {
		this.sourceExternUserId = vSourceExternUserId;
	}

}
