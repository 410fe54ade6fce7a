/*
 * Holds categories and looks one up by id. It also unpacks the obligatory statements response into
 * that response's groupedStatements array.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.CategoryVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryVL extends GenericVL<CategoryVO, GenericVO> {

	public static final long serialVersionUID = 1L;

	/**
	 * Linear scan that returns the first match or null. Every stored category needs a non-null id,
	 * because equals is called on it.
	 */
	public CategoryVO getCategoryById(String categoryId) {
		for (CategoryVO category : this)
			if (category.getCategoryId().equals(categoryId))
				return category;
		return null;
	}
	
	@Override
	public void loadDataFromService(String caller, Object objectRet) throws SQLException, JSONException {
		super.loadDataFromService(caller, objectRet);

		if (this.hasError())
			return;
		
		// Feeds the array back through this method with a null caller, so this branch does not
		// match again. A missing or null key passes null.
		if (WebServiceType.WEBSERVICE_OBLIGATORY_STATEMENTS.toString().equals(caller) ) {
			if (objectRet instanceof JSONObject) {
				JSONObject result = (JSONObject)objectRet;
				this.loadDataFromService(null, 
						(result.isNull("groupedStatements") ? null : result.getJSONArray("groupedStatements")) );
			}
		}
	}

}
