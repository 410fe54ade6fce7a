package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.ConclusionSearchResultVL;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class ConclusionSearchResponse.
 * 
 */
public class ConclusionSearchResponse extends GenericResponse {

	/** The result. */
	public ConclusionSearchResultVL result;

	/**
	 * Gets the result.
	 * 
	 * @return the result
	 */
	public ConclusionSearchResultVL getResult() {
		return result;
	}

	/**
	 * Load data from service.
	 * 
	 * @param function
	 *            the function
	 * @param data
	 *            the data
	 * @throws SQLException
	 *             the SQL exception
	 * @throws JSONException
	 *             the JSON exception
	 */
	@Override
	public void loadDataFromService(final String function, final Object data)
			throws SQLException, JSONException {
		super.loadDataFromService(function, data);

		// Only a JSONObject payload for WEBSERVICE_CONCLUSION_SEARCH replaces result; other calls
		// keep the previous one. A missing or JSON-null "result" key hands null to the new list's
		// loader. A non-array value makes getJSONArray throw JSONException.
		if (WebServiceType.WEBSERVICE_CONCLUSION_SEARCH.toString().equals(
				function)
				&& (data instanceof JSONObject)) {

			final JSONObject jsonData = (JSONObject) data;
			this.result = new ConclusionSearchResultVL();
			this.result.loadDataFromService(function,
					jsonData.isNull("result") ? null : jsonData
							.getJSONArray("result"));
		}

	}

	/**
	 * Sets the result.
	 * 
	 * @param result
	 *            the result to set
	 */
	public void setResult(final ConclusionSearchResultVL result) {
		this.result = result;
	}

}
