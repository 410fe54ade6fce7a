/*
 * Parses a statement search reply into a StatementSearchResultVL. After GenericResponse
 * processing, result is rebuilt only when wsType names the statement search service and the reply
 * is a JSONObject. Otherwise result keeps its earlier value, which is null on a new instance.
 */
package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.StatementSearchResultVL;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class StatementSearchResponse extends GenericResponse{
	
	public StatementSearchResultVL result;
	
	public StatementSearchResponse() {
		super();
	}
	
	public StatementSearchResultVL getResult() {
		return this.result;
	}

	public void setResult(StatementSearchResultVL result) {
		this.result = result;
	}
	
	@Override
	public void loadDataFromService(String wsType, Object objResponse) throws SQLException, JSONException {
		super.loadDataFromService(wsType, objResponse);
		if (WebServiceType.WEBSERVICE_STATEMENT_SEARCH.toString().equals(wsType) && objResponse instanceof JSONObject) {
			JSONObject jsonResponse = (JSONObject)objResponse;
			this.result = new StatementSearchResultVL();
			// The fixed service type passed here equals wsType, since the check above has just
			// matched them; a missing or JSON-null result key gives the loader null.
			this.result.loadDataFromService(WebServiceType.WEBSERVICE_STATEMENT_SEARCH.toString(), jsonResponse.isNull("result") ? null : jsonResponse.getJSONArray("result"));
		}
	}
}
