/*
 * Holds one page of valuation items for an extern user, along with the offset and count paging
 * fields. A valuation-list response is unwrapped to its "valuationList" array, and the array's
 * length is recorded. The array is then passed back through loadDataFromService with a null
 * service, so the GenericVL step adds one element per entry. canLoadNextPage compares the recorded
 * size with the requested count.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserValuationVL extends GenericVL<ExternUserValuationVO, GenericVO>{
	public String externUserId;
	public Integer offset;
	public Integer count;
	public Integer lastOperationSize;
	
	/**
	 * A full page means more may follow. With count 20, a response of 20 items gives true and 19
	 * gives false, and either field still null gives false.
	 */
	public boolean canLoadNextPage(){
		return lastOperationSize != null && count != null && lastOperationSize>=count;
	}

	public Integer getCount() {
		return count;
	}

	public String getExternUserId() {
		return externUserId;
	}

	public Integer getOffset() {
		return offset;
	}

	public void loadDataFromService(String service, Object dataObj) throws SQLException, JSONException {
		super.loadDataFromService(service, dataObj);
		if (hasError())
			return;
		if (WebServiceType.WEBSERVICE_VALUATION_LIST.toString().equals(service) && (dataObj instanceof JSONObject)) {
			JSONObject aux0 = (JSONObject) dataObj;
			JSONArray aux = (aux0.isNull("valuationList") ? null : aux0.getJSONArray("valuationList"));
			// A missing or null array counts as size 0, which makes canLoadNextPage false.
			lastOperationSize = (aux==null ? 0 : aux.length());
			loadDataFromService(null, aux);
		}
	}
	
	public void setCount(Integer count) {
		this.count = count;
	}
	
	public void setExternUserId(String externUserId) {
		this.externUserId = externUserId;
	}
	
	public void setOffset(Integer offset) {
		this.offset = offset;
	}
}
