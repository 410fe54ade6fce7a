/*
 * Parses the JSON reply of two web service functions, patient list and patient add, into the same
 * shape: a list and a single ExternUserExternUserVO, a price tier list and a lastEdited timestamp.
 * loadDataFromService first lets the parent parse, then stops if hasError reports an error;
 * otherwise the branch that matches the function string rebuilds every field. For any other
 * function, or data that is not a JSONObject, all fields keep their earlier values.
 */
package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.ExternUserExternUserVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;

import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserListResponse extends GenericResponse {

	public Long lastEdited;
	public ArrayList<Integer> priceTierList;
	/**
	 * Both start as empty objects, so their getters return non-null values before any load;
	 * priceTierList and lastEdited stay null until a matching load.
	 */
	public ExternUserExternUserVO result = new ExternUserExternUserVO();
	public ExternUserExternUserVL resultList = new ExternUserExternUserVL();
	public Long sinceDate = null;

	public Long getLastEdited() {
		return lastEdited;
	}
	public ArrayList<Integer> getPriceTierList() {
		return priceTierList;
	}

	public ExternUserExternUserVO getResult() {
		return result;
	}
	public ExternUserExternUserVL getResultList() {
		return resultList;
	}

	/**
	 * Returns 0 instead of null when no since date is set.
	 */
	public Long getSinceDate() {
		if (sinceDate != null) {
			return sinceDate;
		}
		return (long) 0;
	}

	@Override
	public void loadDataFromService(final String function, final Object data)
			throws SQLException, JSONException {
		super.loadDataFromService(function, data);

		// An error from the parent parse leaves every earlier result untouched.
		if (this.hasError()) {
			return;
		}

		if (WebServiceType.WEBSERVICE_EXTERN_USER_LIST_PATIENTS.toString()
				.equals(function) && (data instanceof JSONObject)) {

			final JSONObject jsonData = (JSONObject) data;
			this.resultList = new ExternUserExternUserVL();
			this.resultList
					.loadDataFromService(
							function,
							jsonData.isNull("externUserExternUserList") ? null
									: jsonData
											.getJSONArray("externUserExternUserList"));

			this.result = new ExternUserExternUserVO();
			this.result
					.loadDataFromService(
							function,
							jsonData.isNull("externUserExternUser") ? null
									: jsonData
											.getJSONObject("externUserExternUser"));

			// optJSONArray gives null for a missing or non-array key, so an absent list yields an
			// empty priceTierList instead of an exception; getInt throws JSONException for a
			// non-numeric entry.
			final JSONArray priceTierArray = jsonData
					.optJSONArray("priceTierList");
			this.priceTierList = new ArrayList<Integer>();

			if (priceTierArray != null) {
				for (int i = 0; i < priceTierArray.length(); i++) {
					final Integer priceTier = priceTierArray.getInt(i);
					this.priceTierList.add(priceTier);
				}
			}

			// Hands each parsed entry this response's price tier list, so entries carry the tiers
			// even though the JSON sends them once at the top level.
			for (final ExternUserExternUserVO currentExternUserExternUser : this.resultList) {
				currentExternUserExternUser.setPriceTierList(this.priceTierList);
			}

			// isNull is true for a missing key as well as JSON null, so either case gives null
			// instead of throwing.
			this.lastEdited = jsonData.isNull("lastEdited") ? null : jsonData
					.getLong("lastEdited");

		}

		// The two function strings differ, so at most one branch runs per call; its parsing steps
		// are the same as the list branch.
		if (WebServiceType.WEBSERVICE_EXTERN_USER_ADD_PATIENTS.toString()
				.equals(function) && (data instanceof JSONObject)) {

			final JSONObject jsonData = (JSONObject) data;
			this.resultList = new ExternUserExternUserVL();
			this.resultList
					.loadDataFromService(
							function,
							jsonData.isNull("externUserExternUserList") ? null
									: jsonData
											.getJSONArray("externUserExternUserList"));

			this.result = new ExternUserExternUserVO();
			this.result
					.loadDataFromService(
							function,
							jsonData.isNull("externUserExternUser") ? null
									: jsonData
											.getJSONObject("externUserExternUser"));

			final JSONArray priceTierArray = jsonData
					.optJSONArray("priceTierList");
			this.priceTierList = new ArrayList<Integer>();

			if (priceTierArray != null) {
				for (int i = 0; i < priceTierArray.length(); i++) {
					final Integer priceTier = priceTierArray.getInt(i);
					this.priceTierList.add(priceTier);
				}
			}

			for (final ExternUserExternUserVO currentExternUserExternUser : this.resultList) {
				currentExternUserExternUser.setPriceTierList(this.priceTierList);
			}

			this.lastEdited = jsonData.isNull("lastEdited") ? null : jsonData
					.getLong("lastEdited");

		}

	}

}
