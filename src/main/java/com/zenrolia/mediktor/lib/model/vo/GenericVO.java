/*
 * Base value object for service replies. It keeps the html title, message and page strings a reply
 * may carry, and it turns a reply's "error" object, or an Exception passed as data, into the error
 * held through setError. Each subclass here that overrides loadDataFromService calls this one
 * first and stops when hasError() is true, so the error check runs before any field parsing.
 * getErrorCode and getErrorMessage read back whichever kind of error was stored.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.utils.IMediktorBean;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

import quatavel.model.RFValueObject;

public class GenericVO extends RFValueObject implements IMediktorBean {

	volatile public String htmlPage;

	volatile public String htmlTitle;

	volatile public String htmlMessage;

	volatile public boolean triggersLoading = false;

	public static <T> T fromJsonString(Class<T> classOfT, String json) {
		return Utils.fromJson(json, classOfT);
	}

	public static <T> T readFromFile(Class<T> classOfT) {
		return Utils.readFromSharedPreferencesAsJSON(classOfT);
	}

	@Override
	public String getErrorCode() {
		// An ErrorVO gives its own code as a String, any Exception is reported under the fixed
		// code "1000", and anything else falls back to RFValueObject.
		if (getError() != null) {
			if (getError() instanceof ErrorVO) {
				return String.valueOf(((ErrorVO) getError()).getCode());
			} else if (getError() instanceof Exception) {
				return "1000";
			}
		}
		return super.getErrorCode();
	}

	@Override
	public String getErrorMessage() {
		if (getError() != null) {
			if (getError() instanceof ErrorVO) {
				return ((ErrorVO) getError()).getDescription();
			} else if (getError() instanceof Exception) {
				return ((Exception) getError()).getLocalizedMessage();
			}
		}
		return super.getErrorMessage();
	}

	/**
	 * The id of the object; each value object gives its own as a String through getId_2.
	 */
	public Object getId() {
		return getId_2();
	}

	public String getId_2() {
		return null;
	}

	public String getHtmlMessage() {
		return htmlMessage;
	}

	public String getHtmlPage() {
		return htmlPage;
	}

	public String getHtmlTitle() {
		return htmlTitle;
	}

	public boolean isTriggersLoading() {
		return triggersLoading;
	}

	@Override
	public void loadDataFromService(String serviceType, Object data)
			throws SQLException, JSONException {

		// Only a non-null service type with a JSONObject reaches this branch, so nested calls made
		// with a null service type skip both the html keys and the error check. An absent "error",
		// or one that is not a JSONObject, returns without touching the error.
		if (serviceType != null && data instanceof JSONObject) {

			JSONObject json = (JSONObject) data;

			this.setHtmlTitle((json.isNull("htmlTitle")) ? null : json
					.getString("htmlTitle"));
			this.setHtmlMessage((json.isNull("htmlMessage")) ? null : json
					.getString("htmlMessage"));
			this.setHtmlPage((json.isNull("htmlPage")) ? null : json
					.getString("htmlPage"));

			data = (json.isNull("error")) ? null : json.get("error");

			if (data != null && data instanceof JSONObject) {

				// El error en si mismo es un VO !
				JSONObject jsonError = (JSONObject) data;
				// data is reused to hold the built ErrorVO, so the single setError call at the end
				// serves both this path and the Exception path.
				data = new ErrorVO();
				ErrorVO errorVo = (ErrorVO) data;

				errorVo.setCode((jsonError.isNull("code")) ? null : jsonError
						.getString("code"));
				errorVo.setDescription((jsonError.isNull("description")) ? null
						: jsonError.getString("description"));
				// A null "retry" stays null rather than becoming false.
				errorVo.setRetry((jsonError.isNull("retry")) ? null : jsonError
						.getBoolean("retry"));

			} else {
				// Aqui no hay error por lo tanto salgo de este metodo
				return;
			}

		} else if (data instanceof Exception) {
			// Error normal de toda la vida
		} else {
			return;
		}

		this.setError(data);
	}

	public void saveToFile() {
		Utils.saveToSharedPreferencesAsJSON(this);
	}

	public void setHtmlMessage(String htmlMessage) {
		this.htmlMessage = htmlMessage;
	}

	public void setHtmlPage(String htmlPage) {
		this.htmlPage = htmlPage;
	}

	public void setHtmlTitle(String htmlTitle) {
		this.htmlTitle = htmlTitle;
	}

	public void setTriggersLoading(boolean triggersLoading) {
		this.triggersLoading = triggersLoading;
	}

	public String toJsonString() {
		return Utils.toJson(this);
	}

	/**
	 * Common way for every VO to expose itself to the API as a JSONObject;
	 * subclasses add their own fields to the object returned here.
	 */
	public JSONObject toMdkApiJson() throws JSONException {
		// A new object is returned on every call, so subclasses add their keys without sharing one
		// instance between calls.
		return new JSONObject();
	}
}
