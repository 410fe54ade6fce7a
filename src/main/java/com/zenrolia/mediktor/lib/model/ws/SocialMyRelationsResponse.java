/*
 * Parses a social-relations web service reply into a relation list, plus two lists drawn from it:
 * the non-null destination entries and the non-null source entries of each relation. It also reads
 * a list of integer price tiers and an optional edit timestamp. loadDataFromService first lets
 * GenericResponse process the reply. For a JSONObject reply it then rebuilds resultList, calls
 * filterResultList to refill the two derived lists, and reads priceTierList and lastEdited.
 * hasError is called last, after the fields are filled, whatever type the reply has.
 */
package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.model.vl.ExternUserExternUserRelationVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserExternUserVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserRelationVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialMyRelationsResponse extends GenericResponse {

	// ////////////////////////////////////////////////////
	// header //
	// ////////////////////////////////////////////////////

	public ExternUserExternUserRelationVL resultList;
	/**
	 * Refilled by filterResultList with one entry per relation whose source side is non-null, in
	 * resultList order.
	 */
	public ExternUserExternUserVL sourceExternUserExternUserList;
	/**
	 * Refilled by filterResultList with one entry per relation whose destination side is non-null,
	 * in resultList order.
	 */
	public ExternUserExternUserVL destinationExternUserExternUserList;
	public ArrayList<Integer> priceTierList;
	public Long lastEdited;

	// ////////////////////////////////////////////////////
	// Constructor(s) //
	// ////////////////////////////////////////////////////

	public SocialMyRelationsResponse() {
		super();
		// Empty lists from the start let the getters and filterResultList's clear calls work
		// before any reply is loaded; priceTierList stays null until a JSONObject reply is parsed.
		this.resultList = new ExternUserExternUserRelationVL();
		this.sourceExternUserExternUserList = new ExternUserExternUserVL();
		this.destinationExternUserExternUserList = new ExternUserExternUserVL();
	}

	// ////////////////////////////////////////////////////
	// Util //
	// ////////////////////////////////////////////////////

	private void filterResultList() {
		// filter source collection (empty target list)
		if (this.resultList != null && this.resultList.size() > 0) {
			// The derived lists are cleared only when resultList has entries, so an empty relation
			// list leaves them holding whatever an earlier load put there.
			this.sourceExternUserExternUserList.clear();
			this.destinationExternUserExternUserList.clear();
			for (Iterator it = this.resultList.iterator(); it.hasNext();) {
				ExternUserExternUserRelationVO externUserExternUserRelation = (ExternUserExternUserRelationVO) it.next();
				// A relation can add to both lists, to one or to neither: three relations where
				// only the first has a destination and all have a source give a destination list
				// of size 1 and a source list of size 3.
				if (externUserExternUserRelation.getDestinationExternUserExternUser() != null) {
					this.destinationExternUserExternUserList.add(externUserExternUserRelation.getDestinationExternUserExternUser());
				}
				if (externUserExternUserRelation.getSourceExternUserExternUser() != null) {
					this.sourceExternUserExternUserList.add(externUserExternUserRelation.getSourceExternUserExternUser());
				}
			}
		}
	}

	// ////////////////////////////////////////////////////
	// Getters / Setters //
	// ////////////////////////////////////////////////////

	public Long getLastEdited() {
		return this.lastEdited;
	}

	public ArrayList<Integer> getPriceTierList() {
		return this.priceTierList;
	}

	public ExternUserExternUserRelationVL getResultList() {
		return this.resultList;
	}

	public void setLastEdited(Long lastEdited) {
		this.lastEdited = lastEdited;
	}

	// ////////////////////////////////////////////////////
	// Override //
	// ////////////////////////////////////////////////////

	@Override
	public void loadDataFromService(String wsType, Object objResponse) throws SQLException, JSONException {
		super.loadDataFromService(wsType, objResponse);

		if (objResponse instanceof JSONObject) {
			JSONObject jsonResponse = (JSONObject)objResponse;

			this.resultList = new ExternUserExternUserRelationVL();
			// org.json's isNull is true both for a missing key and for JSON null, and either case
			// hands the list loader null instead of an array.
			this.resultList.loadDataFromService(wsType, jsonResponse.isNull("externUserExternUserRelationList") ? null : jsonResponse.getJSONArray("externUserExternUserRelationList"));
			// Fill the source and destination collections from result list
			filterResultList();

			// optJSONArray gives null when the key is missing or not an array, so priceTierList
			// ends up empty rather than null; getInt throws JSONException for an entry that cannot
			// be read as a number.
			JSONArray priceTierArray = jsonResponse.optJSONArray("priceTierList");
			this.priceTierList = new ArrayList();
			if (priceTierArray != null) {
				for (int i = 0; i < priceTierArray.length(); i++) {
					int currentPrice = priceTierArray.getInt(i);
					priceTierList.add(currentPrice);
				}
			}
			
			// A missing or JSON-null lastEdited clears any earlier value to null.
			this.lastEdited = jsonResponse.isNull("lastEdited") ? null : jsonResponse.getLong("lastEdited");
		}
		
		hasError();
	}
}
