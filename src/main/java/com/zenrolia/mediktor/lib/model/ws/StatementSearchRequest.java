/*
 * Adds a category id to the text autocomplete request's fields, with a plain getter and setter.
 */
package com.zenrolia.mediktor.lib.model.ws;

public class StatementSearchRequest extends TextAutoCompleteRequest {

	public String categoryId;
	
	public StatementSearchRequest() {
		super();
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
}
