/*
 * Autocomplete entry linking a matched word to the statement it finds, loaded from the nested
 * statement object of a search result.
 */
package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

/** StatementSearchResultVO
 * 
 * A searchable statement
 * 
 */

public class StatementSearchResultVO extends TextAutoCompleteVO {

	public StatementVO statement;

	/*
	 * Override methods
	 */
	@Override
	public String getId() {
		return getId_2();
	}

	@Override
	public String getId_2() {
		// Requires a loaded statement; the id joins word and statement id, so word fever with
		// statement S1 gives fever:S1, and one statement listed under several words gets distinct
		// ids.
		return getWord() + ":" + getStatement().getStatementId();
	}
	
	@Override
	public void loadDataFromService(String webServiceType, Object object)
			throws SQLException, JSONException {
		super.loadDataFromService(webServiceType, object);
		
		if (!this.hasError()) {
			if (object instanceof JSONObject) {
				JSONObject ws = (JSONObject) object;
				this.statement = new StatementVO();
				this.statement.loadDataFromService(webServiceType, ws.isNull("statement")?null:ws.getJSONObject("statement"));
			}
		}
	}		
	
	public StatementVO getStatement() {
		return statement;
	}

	public void setStatement(StatementVO statement) {
		this.statement = statement;
	}

}
