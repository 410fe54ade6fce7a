package com.zenrolia.mediktor.lib.model.ws;

import android.content.SharedPreferences;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.ConclusionVL;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class ConclusionListResponse.
 * 
 */
public class ConclusionListResponse extends GenericResponse {

	/** The conclusions. */
	public ConclusionVL conclusions;

	/**
	 * Reset the last sync date max specialty stored in SharedPreferences
	 */
	public static void removeSinceDate() {

		// Writing 0 makes the next loadSinceDate read 0, the same value a never-saved key returns.
		final SharedPreferences sharedPreferences = MediktorCoreApp
				.getInstance().getSharedPreferences();
		final SharedPreferences.Editor editor = sharedPreferences.edit();

		// Actualizar fecha
		editor.putLong("lastSyncMaxSpecialtyDate", 0);

		// Guardar cambios
		editor.commit();

	}

	/** The since date. */
	public Long sinceDate = null;

	/**
	 * Gets the conclusions.
	 * 
	 * @return the conclusions
	 */
	public ConclusionVL getConclusions() {
		return conclusions;
	}

	/**
	 * Gets the since date.
	 * 
	 * @return the sinceDate
	 */
	public Long getSinceDate() {

		// Lazy load. The stored default is 0, so after this call sinceDate is never null.
		if (sinceDate == null) {
			loadSinceDate();
		}

		return sinceDate;
	}

	/**
	 * Load data from service.
	 * 
	 * @param function
	 *            the function
	 * @param data
	 *            the data
	 * @throws SQLException
	 *             the SQL exception
	 * @throws JSONException
	 *             the JSON exception
	 */
	@Override
	public void loadDataFromService(final String function, final Object data)
			throws SQLException, JSONException {
		super.loadDataFromService(function, data);

		if (WebServiceType.WEBSERVICE_CONCLUSION_LIST.toString().equals(
				function)
				&& (data instanceof JSONObject)) {

			final JSONObject jsonData = (JSONObject) data;
			// A new ConclusionVL is built on every matching call, replacing any list set earlier.
			this.conclusions = new ConclusionVL();
			this.conclusions.loadDataFromService(
					WebServiceType.WEBSERVICE_CONCLUSION_LIST.toString(),
					jsonData.isNull("conclusions") ? null : jsonData
							.getJSONArray("conclusions"));

			// A missing or JSON-null lastEdited sets sinceDate to null, and getSinceDate then
			// falls back to the stored value. Nothing is persisted until setSinceDate or
			// saveSinceDate runs.
			this.sinceDate = jsonData.isNull("lastEdited") ? null : jsonData
					.getLong("lastEdited");
			this.conclusions.size();

		}

	}

	/**
	 * Load sinceDate from SharedPreferences
	 */
	public void loadSinceDate() {

		final SharedPreferences sharedPreferences = MediktorCoreApp
				.getInstance().getSharedPreferences();
		this.sinceDate = sharedPreferences.getLong(
				"lastSyncMaxSpecialtyDate", 0);

	}

	/**
	 * Save data into SharedPreferences with last sync date max specialty
	 */
	public void saveSinceDate() {

		final SharedPreferences sharedPreferences = MediktorCoreApp
				.getInstance().getSharedPreferences();
		// sinceDate must be non-null here because putLong takes a primitive long, and unboxing a
		// null Long throws NullPointerException. commit() writes synchronously.
		final SharedPreferences.Editor editor = sharedPreferences.edit();

		// Actualizar fecha
		editor.putLong("lastSyncMaxSpecialtyDate", this.sinceDate);

		// Guardar cambios
		editor.commit();

	}

	/**
	 * Sets the conclusions.
	 * 
	 * @param conclusions
	 *            the conclusions to set
	 */
	public void setConclusions(final ConclusionVL conclusions) {
		this.conclusions = conclusions;
	}

	/**
	 * Sets the since date.
	 * 
	 * @param sinceDate
	 *            the sinceDate to set
	 */
	public void setSinceDate(final long sinceDate) {

		// Setting the value also persists it, so later loadSinceDate calls see it.
		this.sinceDate = sinceDate;
		saveSinceDate();
	}

}
