/*
 * Holds one page of users together with the query that produced it: search text, specialty,
 * product and obligatory category filters, a page size and an offset. For the user list response,
 * it records the server's totalCount and then loads the wrapped externUserList array by calling
 * itself again with a null caller.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

import java.sql.SQLException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserVL extends GenericVL<ExternUserVO, GenericVO> {

	/**
	 * Server-reported total, separate from size(). It is null when the key is missing or null, and
	 * a non-numeric value throws JSONException.
	 */
	public Integer totalCount;
	public String searchFilter;
	public List<String> specialtiesFilter;
	public List<String> productsFilter;
	public List<String> obligatoryCategoriesFilter;
	public Integer count;
	public Integer offset;
		
	public ExternUserVL() {
		super();
		// Page size defaults to 30; the offset and all filters stay null until set.
		this.count = 30;
	}
	
	public Integer getCount() {
		return count;
	}
	
	public List<String> getObligatoryCategoriesFilter() {
		return obligatoryCategoriesFilter;
	}
	
	public Integer getOffset() {
		return offset;
	}

	public List<String> getProductsFilter() {
		return productsFilter;
	}

	public String getSearchFilter() {
		return searchFilter;
	}
	

	public List<String> getSpecialtiesFilter() {
		return specialtiesFilter;
	}
	
	public Integer getTotalCount() {
		return totalCount;
	}

	@Override
	public void loadDataFromService(String caller, Object objectRet) throws SQLException, JSONException {
		super.loadDataFromService(caller, objectRet);

		if (this.hasError())
			return;
		
		// totalCount is read before the array is loaded. The null caller on re-entry sends the
		// array to the else branch, which adds nothing after the superclass call.
		if (WebServiceType.WEBSERVICE_EXTERNUSER_LIST.toString().equals(caller) ) {
			if (objectRet instanceof JSONObject) {
				JSONObject result = (JSONObject)objectRet;
				this.totalCount = result.isNull("totalCount") ? null : result.getInt("totalCount");
				this.loadDataFromService(null, 
						(result.isNull("externUserList") ? null : result.getJSONArray("externUserList")));
			}
		}
		else {
			if (objectRet instanceof JSONArray) {

				JSONArray externUserArray = (JSONArray)objectRet;
			}
		}		
	}

	public void setCount(Integer count) {
		this.count = count;
	}
	
	public void setObligatoryCategoriesFilter(List<String> obligatoryCategoriesFilter) {
		this.obligatoryCategoriesFilter = obligatoryCategoriesFilter;
	}
	
	public void setOffset(Integer offset) {
		this.offset = offset;
	}
	
	public void setProductsFilter(List<String> productsFilter) {
		this.productsFilter = productsFilter;
	}
	
	public void setSearchFilter(String searchFilter) {
		this.searchFilter = searchFilter;
	}
	
	public void setSpecialtiesFilter(List<String> specialtiesFilter) {
		this.specialtiesFilter = specialtiesFilter;
	}
	
	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
}
