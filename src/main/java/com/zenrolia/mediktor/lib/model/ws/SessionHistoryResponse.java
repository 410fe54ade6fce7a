/*
 * Parses the reply of either of two history web service functions: the session history function
 * fills sessionResult from the "sessions" array, the history function fills historyResult from the
 * "history" array. After the parent parse, a reported error stops loading and leaves both fields
 * as they were. Each call replaces only the field for its own function, so the other field keeps
 * any earlier value.
 */
package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.model.vl.SessionVL;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionHistoryResponse extends GenericResponse {

    public HistoryVL historyResult;
    public SessionVL sessionResult;

    public HistoryVL getHistoryResult() {
        return historyResult;
    }

    public SessionVL getSessionResult() {
        return sessionResult;
    }

    @Override
    public void loadDataFromService(final String function, final Object data)
            throws SQLException, JSONException {
        super.loadDataFromService(function, data);

        if (this.hasError()) {
            return;
        }

        if (WebServiceType.WEBSERVICE_SESSION_HISTORY.toString().equals(
                function)) {

            // For the session history function, data that is not a JSONObject leaves sessionResult
            // unchanged.
            if ((data instanceof JSONObject)) {

                final JSONObject jsonData = (JSONObject) data;
                this.sessionResult = new SessionVL();
                // The list loader gets null as its function name; a missing or JSON-null
                // "sessions" key passes null data.
                this.sessionResult.loadDataFromService(null,
                        jsonData.isNull("sessions") ? null : jsonData
                                .getJSONArray("sessions"));

            }

        } else if (WebServiceType.WEBSERVICE_HISTORY.toString().equals(
                function) && (data instanceof JSONObject)) {

            final JSONObject jsonData = (JSONObject) data;
            this.historyResult = new HistoryVL();
            this.historyResult.loadDataFromService(null, jsonData
                    .isNull("history") ? null : jsonData.getJSONArray("history"));

        }
    }

    public void setHistoryResult(HistoryVL historyResult) {
        this.historyResult = historyResult;
    }

    public void setSessionResult(SessionVL sessionResult) {
        this.sessionResult = sessionResult;
    }

}
