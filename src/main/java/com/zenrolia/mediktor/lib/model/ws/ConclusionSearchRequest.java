package com.zenrolia.mediktor.lib.model.ws;

/**
 * The Class ConclusionSearchRequest.
 * 
 */
public class ConclusionSearchRequest extends TextAutoCompleteRequest {

	/** The category id. */
	public String categoryId;

	/**
	 * Gets the category id.
	 * 
	 * @return the categoryId
	 */
	public String getCategoryId() {
		return categoryId;
	}

	/**
	 * Sets the category id.
	 * 
	 * @param categoryId
	 *            the categoryId to set
	 */
	public void setCategoryId(final String categoryId) {
		// categoryId is null until set; it is added to the fields inherited from
		// TextAutoCompleteRequest.
		this.categoryId = categoryId;
	}

}
