/*
 * Carries an error code, a description and an optional retry flag.
 */
package com.zenrolia.mediktor.lib.model.vo;

public class ErrorVO{

	public String code;
	public String description;
	public Boolean retry;

	
	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public Boolean getIsRetry() {
		return retry;
	}



	/**
	 * A missing retry flag counts as retryable: null returns true, otherwise the stored value is
	 * returned.
	 */
	public boolean isRetry() {
		return this.getIsRetry()!=null ? this.getIsRetry() : true;
	}



	public void setCode(String code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setRetry(Boolean retry) {
		this.retry = retry;
	}

	
}
