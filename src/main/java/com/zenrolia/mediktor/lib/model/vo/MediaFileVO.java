package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaFileVO extends GenericVO {

	public String getCopyright() {
		return copyright;
	}

	public String getDescription() {
		return description;
	}

	public String getMediaURL() {
		return mediaURL;
	}

	@Override
	public void loadDataFromService(String serviceType, Object data)
			throws SQLException, JSONException {

		super.loadDataFromService(serviceType, data);

		if (hasError()) {
			return;
		}

		// Keys are read straight from the top-level object; data that is not a JSONObject loads
		// nothing.
		if (data instanceof JSONObject) {

			JSONObject json = (JSONObject) data;

			this.setMediaURL(json.isNull("mediaURL") ? null : json
					.getString("mediaURL"));
			this.setCopyright(json.isNull("copyright") ? null : json
					.getString("copyright"));
			this.setDescription(json.isNull("description") ? null : json
					.getString("description"));
		}

	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMediaURL(String mediaURL) {
		this.mediaURL = mediaURL;
	}

	public String mediaURL;

	public String copyright;

	public String description;

}
