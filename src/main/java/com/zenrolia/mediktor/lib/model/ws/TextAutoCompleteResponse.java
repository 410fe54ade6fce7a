/*
 * Parses an autocomplete reply into an index, begin and end positions, a title and a list of
 * words. Parsing happens only when wsType names the autocomplete service and the reply is a
 * JSONObject. Any other reply gets only GenericResponse processing and leaves the fields
 * unchanged. The scalar fields are set through their setters, each to null when its key is missing
 * or JSON null, and the word list is rebuilt from the words array.
 */
package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.TextAutoCompleteVL;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class TextAutoCompleteResponse extends GenericResponse {

	// ////////////////////////////////////////////////////
	// header //
	// ////////////////////////////////////////////////////

	public Integer index;
	public Integer indexBegin;
	public Integer indexEnd;
	public String title;
	public TextAutoCompleteVL words;

	// ////////////////////////////////////////////////////
	// Constructor(s) //
	// ////////////////////////////////////////////////////

	public TextAutoCompleteResponse() {
		super();
	}

	// ////////////////////////////////////////////////////
	// Getters / Setters //
	// ////////////////////////////////////////////////////

	public int getIndex() {
		// Unboxes with 0 as the fallback, so a caller sees a missing index and an index of 0
		// alike; the begin and end getters return the boxed value, which can be null.
		return this.index != null ? this.index : 0;
	}
	
	public Integer getIndexBegin() {
		return this.indexBegin;
	}
	
	public Integer getIndexEnd() {
		return this.indexEnd;
	}
	
	public String getTitle() {
		return this.title;
	}

	public TextAutoCompleteVL getWords() {
		return this.words;
	}
	
	public void setIndex(Integer index) {
		this.index = index;
	}
	
	public void setIndexBegin(Integer indexBegin) {
		this.indexBegin = indexBegin;
	}
	
	public void setIndexEnd(Integer indexEnd) {
		this.indexEnd = indexEnd;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public void setWords(TextAutoCompleteVL words) {
		this.words = words;
	}

	// ////////////////////////////////////////////////////
	// Override //
	// ////////////////////////////////////////////////////

	@Override
	public void loadDataFromService(String wsType, Object objResponse) throws SQLException, JSONException {
		super.loadDataFromService(wsType, objResponse);

		if (WebServiceType.WEBSERVICE_AUTOCOMPLETE.toString().equals(wsType) && objResponse instanceof JSONObject) {
			JSONObject jsonResponse = (JSONObject)objResponse;

			// getInt throws JSONException when a present value cannot be read as a number, and
			// that stops the rest of the parse.
			setIndex(jsonResponse.isNull("index")? null : jsonResponse.getInt("index"));
			setIndexBegin(jsonResponse.isNull("indexBegin")? null : jsonResponse.getInt("indexBegin"));
			setIndexEnd(jsonResponse.isNull("indexEnd")? null : jsonResponse.getInt("indexEnd"));
			setTitle(jsonResponse.isNull("title")? null : jsonResponse.getString("title"));

			this.words = new TextAutoCompleteVL();
			// A missing or JSON-null words key hands the loader null instead of an array.
			this.words.loadDataFromService(WebServiceType.WEBSERVICE_AUTOCOMPLETE.toString(), jsonResponse.isNull("words") ? null : jsonResponse.getJSONArray("words"));
		}
	}	
}
