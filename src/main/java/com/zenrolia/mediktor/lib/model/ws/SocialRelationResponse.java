/*
 * Parses a social-relation reply into a relation list, a list of integer price tiers and an
 * optional edit timestamp. When hasError reports an error after GenericResponse processing, it
 * stops at once. Only a JSONObject reply is parsed, and its relations are read from the
 * externUserExternUserList key.
 */
package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.model.vl.ExternUserExternUserRelationVL;

import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialRelationResponse extends GenericResponse {

	// ////////////////////////////////////////////////////
	// header //
	// ////////////////////////////////////////////////////

	public ExternUserExternUserRelationVL resultList;
	public ArrayList<Integer> priceTierList;
	public Long sinceDate = null;
	public Long lastEdited;

	// ////////////////////////////////////////////////////
	// Constructor(s) //
	// ////////////////////////////////////////////////////

	public SocialRelationResponse() {
		super();
		this.resultList = new ExternUserExternUserRelationVL();
	}

	// ////////////////////////////////////////////////////
	// Getters / Setters //
	// ////////////////////////////////////////////////////

	public ArrayList<Integer> getPriceTierList() {
		return this.priceTierList;
	}

	public ExternUserExternUserRelationVL getResultList() {
		return this.resultList;
	}

	// ////////////////////////////////////////////////////
	// Override //
	// ////////////////////////////////////////////////////

	@Override
	public void loadDataFromService(String wsType, Object objResponse) throws SQLException, JSONException {
		super.loadDataFromService(wsType, objResponse);
		// Returning early keeps resultList from construction or an earlier load, and leaves
		// priceTierList null if no reply has been parsed yet.
		if (hasError()) {
			return;
		}

		if (objResponse instanceof JSONObject) {
			JSONObject jsonResponse = (JSONObject)objResponse;

			this.resultList = new ExternUserExternUserRelationVL();
			// A missing or JSON-null key passes null to the list loader.
			this.resultList.loadDataFromService(wsType, jsonResponse.isNull("externUserExternUserList") ? null : jsonResponse.getJSONArray("externUserExternUserList"));

			JSONArray priceTierArray = jsonResponse.optJSONArray("priceTierList");
			// optJSONArray returns null for a missing or non-array key, which leaves an empty list
			// here rather than null.
			this.priceTierList = new ArrayList();
			if(priceTierArray != null){
				for(int i = 0; i < priceTierArray.length(); i++){
					int currentPrice = priceTierArray.getInt(i);
					priceTierList.add(currentPrice);
				}
			}
			
			// lastEdited becomes null when the key is missing or JSON null.
			this.lastEdited = jsonResponse.isNull("lastEdited") ? null : jsonResponse.getLong("lastEdited");
		}
	}

}
