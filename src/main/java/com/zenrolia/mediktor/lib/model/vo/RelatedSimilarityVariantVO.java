/*
 * Holds a similarity variant reference and writes it for the API, adding only the non-null fields
 * to the object from GenericVO.toMdkApiJson.
 */
package com.zenrolia.mediktor.lib.model.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class RelatedSimilarityVariantVO extends GenericVO {
	public String getCategoryId() {
		return categoryId;
	}

	public String getCustomText() {
		return customText;
	}

	public String getSimilarityVariantGroupId() {
		return similarityVariantGroupId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCustomText(String customText) {
		this.customText = customText;
	}

	public void setSimilarityVariantGroupId(String similarityVariantGroupId) {
		this.similarityVariantGroupId = similarityVariantGroupId;
	}

	@Override
	public JSONObject toMdkApiJson() throws JSONException {
		JSONObject json = super.toMdkApiJson();

		if (getCategoryId() != null)
			json.put("categoryId", getCategoryId());

		if (getCustomText() != null)
			json.put("customText", getCustomText());

		if (getSimilarityVariantGroupId() != null)
			json.put("similarityVariantGroupId", getSimilarityVariantGroupId());

		return json;
	}

	/**
	 * similarityVariantGroupId starts null and is left out of toMdkApiJson until set, while
	 * customText and categoryId start non-null and are written unless set to null.
	 */
	public String similarityVariantGroupId = null;
	public String customText = "";
	public String categoryId = "";
}
