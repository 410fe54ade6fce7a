/*
 * Holds a list of SpecialtyVO items parsed from web service responses, plus the section, product
 * list and nested specialty list that a section-list response carries. loadDataFromService picks a
 * branch by method name. The category and specialty responses unwrap a JSON array and re-enter so
 * that the array lands in the final branch. That branch raises the sinceDate sync watermark to the
 * newest lastEdited value. The watermark is stored in shared preferences under the key
 * lastSyncMaxSpecialtyDate, which the since-date methods share.
 */
package com.zenrolia.mediktor.lib.model.vl;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialtyVL extends GenericVL<SpecialtyVO, GenericVO> {
	public static final long serialVersionUID = 1L;

	public SpecialtyVO section;
	public String sectionId;
	public ProductVL productList;
	public SpecialtyVL specialtyList;
	/**
	 * Null means not yet read from preferences; getSinceDate loads it lazily, and the array branch
	 * only advances it when it is non-null.
	 */
	public Long sinceDate = null;
	public boolean fullSync = false;

	public SpecialtyVL() {
		super();
	}

	/**
	 * Writes 0 to every key with the lastSyncMaxSpecialtyDate prefix instead of deleting it. It
	 * iterates a copy of getAll() and writes through one editor, and commit() saves synchronously.
	 */
	public static void removeSinceDate() {
		SharedPreferences settings = MediktorCoreApp.getInstance().getSharedPreferences();
		SharedPreferences.Editor editorSinceDate = settings.edit();

		// Reset every stored sinceDate
		Map<String, ?> keys = new HashMap<String, Object>(settings.getAll());
		for (String s : keys.keySet()) {
			if (s.startsWith("lastSyncMaxSpecialtyDate")) {
				editorSinceDate.putLong(s, 0);
			}
		}
		editorSinceDate.commit();
	}

	/**
	 * Joins descriptions in list order, e.g. "Cardiology, Dermatology"; an empty list gives an
	 * empty string.
	 */
	public String getDescription() {
		List<String> nameList = new ArrayList<String>();

		Iterator<SpecialtyVO> iterator = this.iterator();
		while (iterator.hasNext()) {
			SpecialtyVO next = iterator.next();
			nameList.add(next.getDescription());
		}

		return TextUtils.join(", ", nameList);
	}

	public ProductVL getProductList() {
		return productList;
	}

	public SpecialtyVO getSection() {
		return section;
	}

	public String getSectionId() {
		return sectionId;
	}

	/**
	 * After the first call the value is never null, because a missing preference loads as 0.
	 */
	public Long getSinceDate() {
		if (sinceDate == null) {
			loadSinceDate();
		}

		return sinceDate;
	}

	/**
	 * Linear scan on each item's database specialty id, returning the first match or null;
	 * specialtyId must be non-null.
	 */
	public SpecialtyVO getSpecialty(String specialtyId) {
		for (int i = 0; i < this.size(); i++) {
			if (this.get(i).getDbData().getSpecialtyId().contentEquals(specialtyId)) {
				return this.get(i);
			}
		}
		return null;
	}

	public SpecialtyVL getSpecialtyList() {
		return specialtyList;
	}

	public boolean isFullSync() {
		return fullSync;
	}

	@Override
	public void loadDataFromService(String methodName, Object data) throws SQLException, JSONException {
		super.loadDataFromService(methodName, data);
		// A failed base parse leaves fields and the watermark untouched.
		if (hasError()) {
			return;
		}

		if (WebServiceType.WEBSERVICE_CATEGORY_LIST.toString().equals(methodName)) {
			if (data instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) data;
				JSONArray jsonArray = !jsonObject.isNull("categoryList") ? jsonObject.getJSONArray("categoryList") : null;
				// A null method name sends the array into the final branch.
				loadDataFromService(null, jsonArray);
			}
		}
		else if (WebServiceType.WEBSERVICE_SPECIALTY_LIST.toString().equals(methodName)) {
			if (data instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) data;
				JSONArray jsonArray = !jsonObject.isNull("specialtyList") ? jsonObject.getJSONArray("specialtyList") : null;
				loadDataFromService(null, jsonArray);
			}
		}
		else if (WebServiceType.WEBSERVICE_SECTION_LIST.toString().equals(methodName)) {
			if (data instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) data;

				this.section = new SpecialtyVO();
				// Each part is rebuilt and receives null when its key is null. Only productList
				// gets the method name; the other two parts get null.
				this.section.loadDataFromService(null, jsonObject.isNull("section") ? null : jsonObject.getJSONObject("section"));

				this.productList = new ProductVL();
				this.productList.loadDataFromService(methodName, jsonObject.isNull("productList") ? null : jsonObject.getJSONArray("productList"));

				this.specialtyList = new SpecialtyVL();
				this.specialtyList.loadDataFromService(null, jsonObject.isNull("sectionList") ? null : jsonObject.getJSONArray("sectionList"));
			}
		}
		else if (data instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) data;
			// Keeps the largest lastEdited value: with sinceDate 100 and items edited at 90, 150
			// and 120, 150 is saved. If sinceDate was never loaded, nothing is compared or stored.
			if (this.sinceDate != null) {
				long newSinceDate = this.sinceDate;
				for (SpecialtyVO specialtyVO : this) {
					if (specialtyVO.getLastEdited() > newSinceDate) {
						newSinceDate = specialtyVO.getLastEdited();
					}
				}
				this.sinceDate = newSinceDate;
				saveSinceDate();
			}
		}
	}

	public void loadSinceDate() {
		this.sinceDate = MediktorCoreApp.getInstance().getSharedPreferences().getLong("lastSyncMaxSpecialtyDate", 0L);
	}

	public void saveSinceDate() {
		SharedPreferences settings = MediktorCoreApp.getInstance().getSharedPreferences();
		SharedPreferences.Editor editorSinceDate = settings.edit();
		editorSinceDate.putLong("lastSyncMaxSpecialtyDate", this.sinceDate);
		editorSinceDate.commit();
	}

	public void setFullSync(boolean fullSync) {
		this.fullSync = fullSync;
	}

	public void setProductList(ProductVL productList) {
		this.productList = productList;
	}

	public void setSection(SpecialtyVO section) {
		this.section = section;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public void setSinceDate(long sinceDate) {
		this.sinceDate = sinceDate;
		saveSinceDate();
	}

	public void setSpecialtyList(SpecialtyVL specialtyList) {
		this.specialtyList = specialtyList;
	}

}
