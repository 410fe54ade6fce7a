/*
 * Extends an autocomplete entry with a nested ConclusionVO parsed from the conclusion key.
 */
package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConclusionSearchResultVO extends TextAutoCompleteVO {

	public ConclusionVO conclusion;

	public ConclusionVO getConclusion() {
		return conclusion;
	}

	@Override
	public String getId() {
		return this.getId_2();
	}

	/**
	 * Joins the word and the conclusion id, e.g. "fever:C12"; a conclusion must be set first.
	 */
	@Override
	public String getId_2() {
		return this.getWord() + ":" + this.getConclusion().getConclusionId();
	}

	@Override
	public void loadDataFromService(String methodName, Object data) throws SQLException, JSONException {
		super.loadDataFromService(methodName, data);
		if (hasError()) {
			return;
		}

		JSONObject jsonObject;
		if (data instanceof JSONObject) {
			jsonObject = (JSONObject) data;

			// A new conclusion is built even when the key is null, and it is then loaded with
			// null.
			this.conclusion = new ConclusionVO();
			this.conclusion.loadDataFromService(methodName, jsonObject.isNull("conclusion") ? null : jsonObject.getJSONObject("conclusion"));
		}
	}

	/**
	 * Replaces the conclusion that getId_2 reads.
	 */
	public void setStatement(ConclusionVO conclusionVO) {
		this.conclusion = conclusionVO;
	}

}
