/*
 * Caches localized texts per language, keyed by row id, together with each language's last-edited
 * time, filled one language per service response. getText resolves a row id for a language (by
 * default the server's language) and falls back when the text is missing or empty. searchText
 * returns every row whose text contains a query after case and accent folding. Later loads for the
 * same language merge into its existing map, and a new text replaces an old one for the same row
 * id.
 */
package com.zenrolia.mediktor.lib.model.vl;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.enums.EnvironmentEnum;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.sql.SQLException;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalizationVL extends GenericVO {

	public Map<String, Map<String, String>> languageLocalizationMap = new HashMap<String, Map<String, String>>();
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
	
	public String getText(String rowId) {
		return getText(MediktorCoreApp.getInstance()
				.getServerInfo().getLanguage(), rowId);
	}
	
	public String getText(String language, String rowId) {

		if (language == null || rowId == null)
			return null;
		String s = null;
		Map<String, String> lm = languageLocalizationMap.get(language);
		if (lm == null)
			s = null;
		else
			s = lm.get(rowId);
		// For missing or empty text outside the PRO environment, the row id itself is returned. In
		// PRO, the app's string resource with that name is tried next.
		if (s == null || s.equals("")) {
			if (!EnvironmentEnum.PRO.equals(
					MediktorCoreApp.getInstance()
					.getAppConfigManager()
					.getMediktorEnvironment())) {
				return rowId;
			}
			int i;
			android.content.Context c = MediktorCoreApp.getInstance().getAppContext();
			if (c != null) {
				// Fall back to the bundled string resource with the same name
				i = Utils.getResourceId(rowId, "string", c.getPackageName());
				// Only non-negative ids are looked up. Any failure reading the resource is
				// swallowed and falls through to the default below.
				if (i >= 0)
					try {
						return MediktorCoreApp.getInstance().getAppContext()
								.getString(i);
					} catch (Throwable t) {
					}
			}
		}
		// When nothing resolves in PRO, the result is the empty string rather than null.
		return s == null ? "" : s;
	}
	
	public boolean isEmpty() {
		return languageLocalizationMap.size() == 0;
	}
	
	public void loadDataFromService(String service, Object dataObj) throws SQLException, JSONException {
		super.loadDataFromService(service, dataObj);

		if (hasError())
			return;
		
		if ((dataObj != null) && (dataObj instanceof JSONObject)) { 
			JSONObject data = (JSONObject) dataObj;
			String language = data.isNull("language") ? null : data.getString("language");
			Long lastEdited = data.isNull("lastEdited") ? null :data.getLong("lastEdited");
			JSONArray localizationList = data.isNull("localizationList") ? null :data.getJSONArray("localizationList");
			
			// The date is recorded even when the response has no localization list.
			languageUpdateDates.put(language, lastEdited);
			if (localizationList == null)
				return;
			Map<String, String> localizationMap = languageLocalizationMap.get(language);
			if (localizationMap == null) {
				localizationMap = new HashMap<String, String>();
				languageLocalizationMap.put(language, localizationMap);
			}
			for (int i = 0; i < localizationList.length(); i++) {
				Object obj = localizationList.get(i);
				// Entries that are not objects, or that lack rowId or description, are skipped.
				if (obj != null &&  (obj instanceof JSONObject)) {
					JSONObject localizationObj = (JSONObject)obj;
					String rowId = localizationObj.isNull("rowId") ? null : localizationObj.getString("rowId");
					String text = localizationObj.isNull("description") ? null :localizationObj.getString("description");
					if (rowId != null && text != null)
						localizationMap.put(rowId, text);
				}
			}
		}
	}

	public Map<String, String> searchText(String text) {
		return searchText(MediktorCoreApp.getInstance()
				.getServerInfo().getLanguage(), text);
	}
	
	public Map<String, String> searchText(String language, String text) {
		
		// Null arguments return null, while an unknown language returns an empty map.
		if (language == null || text == null)
			return null;
		
		// The query is lowercased, decomposed with NFD and stripped of non-ASCII characters, so
		// "Café" becomes "cafe". Each stored text gets the same folding below before the substring
		// test.
		text = Normalizer.normalize(text.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
		Map<String, String> returnMap = new LinkedTreeMap<String, String>();
		
		Map<String, String> localizationMap = languageLocalizationMap.get(language);
		if (localizationMap == null)
			return returnMap;
		
		for (String value:localizationMap.values()) {
			String value0 = Normalizer.normalize(value.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
			// For a matching text, every key whose text equals it is added, so the same text
			// stored under several row ids appears under each of them.
			if (value0.contains(text))
				for (String key:localizationMap.keySet())
					if (localizationMap.get(key).equals(value))
						returnMap.put(key, value);
		}

		return returnMap;
	}
}
