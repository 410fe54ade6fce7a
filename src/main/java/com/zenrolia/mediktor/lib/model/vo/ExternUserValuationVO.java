/*
 * Holds one valuation record from a web service, copied field by field out of a JSONObject into
 * public fields. loadDataFromService first lets GenericVO look for an error. It then either
 * unwraps the valuation service's reply and calls itself again with a null service name, or reads
 * the record's own keys. The nested "source" object is loaded into a new ExternUserVO the same
 * way, so a valuation carries its source user inline. getId and getId_2 both yield valuationId.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;

import java.sql.SQLException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserValuationVO extends GenericVO {

	public Date getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getExternUserGroupId() {
		return externUserGroupId;
	}

	public String getExternUserId() {
		return externUserId;
	}

	@Override
	public Object getId() {
		return getId_2();
	}

	@Override
	public String getId_2() {
		return getValuationId();
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getName() {
		return name;
	}

	public ExternUserVO getSource() {
		return source;
	}

	public String getTitle() {
		return title;
	}

	public Double getValuation() {
		return valuation;
	}

	public String getValuationId() {
		return valuationId;
	}

	@Override
	public void loadDataFromService(String serviceName, Object data)
			throws SQLException, JSONException {

		super.loadDataFromService(serviceName, data);

		if (hasError()) {
			return;
		}

		// The valuation service wraps the record under "valuation". The recursive call passes a
		// null service name, so GenericVO skips its html and error keys the second time, and the
		// branch below reads the record. If "valuation" is absent, json.get throws JSONException;
		// if its value is not a JSONObject, nothing is loaded.
		if (WebServiceType.WEBSERVICE_VALUATION.toString().equals(serviceName)) {
			JSONObject json = (JSONObject) data;
			Object valuation = json.get("valuation");
			this.loadDataFromService(null, valuation);

		} else if (data instanceof JSONObject) {

			JSONObject json = (JSONObject) data;

			this.setValuationId(json.isNull("valuationId") ? null : json
					.getString("valuationId"));
			this.setExternUserId(json.isNull("externUserId") ? null : json
					.getString("externUserId"));
			this.setExternUserGroupId(json.isNull("externUserGroupId") ? null
					: json.getString("externUserGroupId"));
			this.setName(json.isNull("name") ? null : json.getString("name"));
			this.setTitle(json.isNull("title") ? null : json.getString("title"));
			this.setLanguageCode(json.isNull("languageCode") ? null : json
					.getString("languageCode"));
			this.setDescription(json.isNull("description") ? null : json
					.getString("description"));
			// Inside the record, "valuation" is a number, unlike the wrapping object of the same
			// name read above.
			this.setValuation(json.isNull("valuation") ? null : json
					.getDouble("valuation"));
			// date is read as milliseconds since the epoch, so 0 becomes the epoch itself, and a
			// missing or null key leaves date null.
			this.setDate(json.isNull("date") ? null : new Date(json
					.getLong("date")));

			JSONObject externo = null;

			externo = json.isNull("source") ? null : json
					.getJSONObject("source");

			// A missing or null "source" clears any source left from an earlier load instead of
			// keeping it.
			if (externo != null) {
				this.setSource(new ExternUserVO());
				this.getSource().loadDataFromService(null, externo);

			} else {
				this.setSource(null);
			}

		}
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExternUserGroupId(String externUserGroupId) {
		this.externUserGroupId = externUserGroupId;
	}

	public void setExternUserId(String externUserId) {
		this.externUserId = externUserId;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSource(ExternUserVO source) {
		this.source = source;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValuation(Double valuation) {
		this.valuation = valuation;
	}

	public void setValuationId(String valuationId) {
		this.valuationId = valuationId;
	}

	public String valuationId;
	public String externUserId;
	public String externUserGroupId;
	public String name;
	public String title;
	public String languageCode;
	public String description;
	public Double valuation;
	public Date date;
	public ExternUserVO source;

}
