/*
 * Records a last-edited timestamp per key from service responses. It returns the timestamp for a
 * given language or, by default, for the server's current language. Each loaded JSON object adds
 * or overwrites one map entry, so repeated loads accumulate.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguagesVL extends GenericVO {
	
	public Map<String, Long> languageUpdateDates = new HashMap<String, Long>();
	
	public Long getLastEdited() {
		return getLastEdited(MediktorCoreApp.getInstance()
				.getServerInfo().getLanguage());
	}
	public Long getLastEdited(String language) {
		if (language == null)
			return null;
		return languageUpdateDates.get(language);
	}
	
	public boolean isEmpty() {
		return languageUpdateDates.size() == 0;
	}
	
	public void loadDataFromService(String service, Object dataObj) throws SQLException, JSONException {
		super.loadDataFromService(service, dataObj);

		if (hasError())
			return;
		
		if ((dataObj != null) && (dataObj instanceof JSONObject)) { 
			JSONObject data = (JSONObject) dataObj;
			String languageList = data.isNull("languageList") ? null : data.getString("languageList");
			// The entry is keyed by the "languageList" value. A missing key or a missing date is
			// stored as null.
			Long lastEdited = data.isNull("lastEdited") ? null :data.getLong("lastEdited");
			languageUpdateDates.put(languageList, lastEdited);
		}
	}
	

}
