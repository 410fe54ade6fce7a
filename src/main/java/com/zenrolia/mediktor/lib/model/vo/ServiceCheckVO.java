/*
 * Reads the check-service reply: only when the superclass parse reports no error, the alias is the
 * check-service one and the data is a JSON object does it take alert and legalTermsUrl, and
 * missing or null keys become null. trackingCode and specialtyId are never read from the reply;
 * they are set through their setters and reset by clearPreference.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCheckVO extends GenericVO {
    public static final long serialVersionUID = 1L;

    public String trackingCode, alert, legalTermsUrl;
    public String specialtyId;

    /**
     * Leaves alert and legalTermsUrl untouched.
     */
    public void clearPreference() {
        this.setTrackingCode(null);
        this.setSpecialtyId(null);
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getLegalTermsUrl() {
        return legalTermsUrl;
    }

    public void setLegalTermsUrl(String legalTermsUrl) {
        this.legalTermsUrl = legalTermsUrl;
    }

    @Override
    public void loadDataFromService(String alias, Object data) throws SQLException, JSONException  {
        super.loadDataFromService(alias, data);

        if (this.hasError()) return;

        if (WebServiceType.WEBSERVICE_CHECK_SERVICE.toString().equals(alias)) {
            // Any other data type is skipped without error, so the previous alert and URL stay.
            if (data instanceof JSONObject) { // Load the data
                JSONObject jo = (JSONObject) data;

                alert = jo.isNull("alert") ? null : jo.getString("alert");
                legalTermsUrl = jo.isNull("legalTermsUrl") ? null : jo.getString("legalTermsUrl");
            }
        }
    }
}
