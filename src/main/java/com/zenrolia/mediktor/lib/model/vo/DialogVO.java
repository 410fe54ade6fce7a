/*
 * Holds a dialog definition (a title, content given as a URL or inline data, an id and a modal
 * flag). loadDataFromService fills it from a service JSON object after GenericVO has processed the
 * payload.
 */
package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogVO extends GenericVO {

	public String title;
	public String contentURL;
	public String contentData;
	public String dialogId;
	public boolean isModal;

	public String getContentData() {
		return contentData;
	}

	public String getContentURL() {
		return contentURL;
	}

	public String getDialogId() {
		return dialogId;
	}

	public String getTitle() {
		return title;
	}

	public boolean isModal() {
		return isModal;
	}

	@Override
	public void loadDataFromService(String type, Object genericData) throws SQLException, JSONException {
		super.loadDataFromService(type, genericData);

		// When GenericVO flagged an error, parsing is skipped entirely.
		if (hasError())
			return;

		// Input that is not a JSONObject, including null, leaves the fields unchanged. Absent or
		// JSON-null keys become null, and a missing isModal becomes false.
		if (genericData instanceof JSONObject) {
			JSONObject data = (JSONObject) genericData;
			this.contentData = data.isNull("contentData") ? null : data.getString("contentData");
			this.contentURL = data.isNull("contentURL") ? null : data.getString("contentURL");
			this.title = data.isNull("title") ? null : data.getString("title");
			this.dialogId = data.isNull("dialogId") ? null : data.getString("dialogId");
			this.isModal = data.isNull("isModal") ? false : data.getBoolean("isModal");

		}
	}

	public void setContentData(String contentData) {
		this.contentData = contentData;
	}

	public void setContentURL(String contentURL) {
		this.contentURL = contentURL;
	}

	public void setDialogId(String dialogId) {
		this.dialogId = dialogId;
	}

	public void setModal(boolean isModal) {
		this.isModal = isModal;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
