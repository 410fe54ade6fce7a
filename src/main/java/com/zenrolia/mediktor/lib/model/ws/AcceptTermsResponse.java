package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class AcceptTermsResponse.
 * 
 */
public class AcceptTermsResponse extends GenericResponse {

	/** The result message. */
	public String result;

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

		// Only a JSONObject payload for WEBSERVICE_SESSION_CONCLUSION sets result; any other call
		// leaves it unchanged. A missing or JSON-null "result" key yields null.
		if (WebServiceType.WEBSERVICE_SESSION_CONCLUSION.toString().equals(
				function)
				&& (data instanceof JSONObject)) {

			final JSONObject jsonData = (JSONObject) data;
			this.result = "";

			this.result = jsonData.isNull("result") ? null : jsonData
					.getString("result");

		}

	}

}
