/*
 * Parses a text correction reply into a list of corrections and a title. loadDataFromService
 * returns right after GenericResponse processing when hasError reports an error. Otherwise, for a
 * JSONObject reply, it replaces resultList with one loaded from the words array and reads the
 * title.
 */
package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.model.vl.TextCorrectionVL;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class TextCorrectionResponse extends GenericResponse {

	// ////////////////////////////////////////////////////
	// header //
	// ////////////////////////////////////////////////////

	public TextCorrectionVL resultList;
	public String title;
	
	// ////////////////////////////////////////////////////
	// Constructor(s) //
	// ////////////////////////////////////////////////////

	public TextCorrectionResponse() {
		super();
		// Starting with an empty list keeps getResultList non-null before any load, and also after
		// a first reply whose error skips parsing.
		this.resultList = new TextCorrectionVL();
	}

	// ////////////////////////////////////////////////////
	// Getter / Setters //
	// ////////////////////////////////////////////////////

	public TextCorrectionVL getResultList() {
		return this.resultList;
	}

	
	public String getTitle() {
		return title;
	}
	
	// ////////////////////////////////////////////////////
	// Override //
	// ////////////////////////////////////////////////////

	@Override
	public void loadDataFromService(String wsType, Object objResponse) throws SQLException, JSONException {
		super.loadDataFromService(wsType, objResponse);
		if (hasError()) {
			return;
		}

		if (objResponse instanceof JSONObject) {
			JSONObject jsonResponse = (JSONObject)objResponse;

			this.resultList = new TextCorrectionVL();
			// The caller's wsType is passed through unchanged; a missing or JSON-null words key
			// gives the loader null.
			this.resultList.loadDataFromService(wsType, jsonResponse.isNull("words") ? null : jsonResponse.getJSONArray("words"));
			
			// title becomes null when the key is missing or JSON null, replacing any earlier
			// value.
			this.title = jsonResponse.isNull("title") ? null : jsonResponse.getString("title");
		}
	}
}
