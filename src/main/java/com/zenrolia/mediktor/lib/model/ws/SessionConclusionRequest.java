package com.zenrolia.mediktor.lib.model.ws;

/**
 * The Class SessionConclusionRequest.
 */
public class SessionConclusionRequest extends GenericRequest {

	/** The sessionId. */
	public String sessionId;

	/** The conclusion. */
	public String conclusionId;

	/** The custom. */
	public Boolean isCustom;

	/** The origin. */
	public Integer origin;

	/** The phase. */
	public Integer phase;

	/**
	 * Gets the conclusion.
	 * 
	 * @return the conclusion
	 */
	public String getConclusionId() {
		// All five fields are boxed, so each may be null, and the getters return null as is. The
		// custom accessors drop the "is" prefix of the field isCustom.
		return conclusionId;
	}

	/**
	 * Gets the custom.
	 * 
	 * @return the custom
	 */
	public Boolean getCustom() {
		return isCustom;
	}

	/**
	 * Gets the Origin
	 * 
	 * @return the origin
	 */
	public Integer getOrigin() {
		return origin;
	}

	/**
	 * Gets the phase.
	 * 
	 * @return the phase
	 */
	public Integer getPhase() {
		return phase;
	}

	/**
	 * Gets the session id.
	 * 
	 * @return the sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Sets the conclusion.
	 * 
	 * @param conclusionId
	 *            the conclusion to set
	 */
	public void setConclusionId(final String conclusionId) {
		this.conclusionId = conclusionId;
	}

	/**
	 * Sets the custom.
	 * 
	 * @param custom
	 *            the custom to set
	 */
	public void setCustom(final Boolean custom) {
		this.isCustom = custom;
	}

	/**
	 * Sets the Origin
	 * 
	 * @param origin
	 *            the origin to set
	 */
	public void setOrigin(final Integer origin) {
		// origin and phase are passed through unchanged, with no range check.
		this.origin = origin;
	}

	/**
	 * Sets the phase.
	 * 
	 * @param phase
	 *            the phase to set
	 */
	public void setPhase(final Integer phase) {
		this.phase = phase;
	}

	/**
	 * Sets the session id.
	 * 
	 * @param sessionId
	 *            the sessionId to set
	 */
	public void setSessionId(final String sessionId) {
		this.sessionId = sessionId;
	}

}
