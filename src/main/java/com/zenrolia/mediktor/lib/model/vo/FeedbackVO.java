/*
 * Holds one feedback entry as plain strings: its kind, title, text and the patient, session and
 * row it refers to, each with a getter and setter. The fields are also public, so reading or
 * setting them directly has the same effect as the accessors. Nothing is validated or defaulted,
 * so every field starts null.
 */
package com.zenrolia.mediktor.lib.model.vo;

/**
 * A user's feedback on a statement or session, sent by WebServiceDAO.doRequestFeedback.
 */
public class FeedbackVO extends GenericVO {

	public String type;
	public String title;
	public String description;
	public String patientCip;
	public String sessionId;
	public String rowId;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPatientCip() {
		return patientCip;
	}

	public void setPatientCip(String patientCip) {
		this.patientCip = patientCip;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getRowId() {
		return rowId;
	}

	public void setRowId(String rowId) {
		this.rowId = rowId;
	}
}
