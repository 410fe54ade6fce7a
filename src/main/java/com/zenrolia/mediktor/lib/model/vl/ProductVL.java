/*
 * Holds the product catalogue and a sync watermark, sinceDate, kept in shared preferences under
 * one fixed key. A product-list response is unwrapped to its "productList" array and loaded
 * through the base class. Afterwards, if sinceDate has a value, it rises to the newest lastEdited
 * among held products and is saved. Products are found by a linear scan on their productId.
 */
package com.zenrolia.mediktor.lib.model.vl;

import android.content.SharedPreferences;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.ProductVO;

import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductVL extends GenericVL<ProductVO, GenericVO> {
	public static final long serialVersionUID = 1L;
	
	public Long sinceDate = null;
	public boolean fullSync = false;
	
	public static void removeSinceDate() {
		SharedPreferences.Editor editor = MediktorCoreApp.getInstance().getSharedPreferences().edit();
		editor.putLong("lastSyncMaxProductDate", 0);
		editor.commit();
	}
	
	public ProductVO getProduct(String productId) {
		int i = getProductPosition(productId);
		if (i < 0) 
			return null;
		return get(i);
	}
	
	public int getProductPosition(String productId) {
		int i = 0;
		// Returns the first index whose productId matches, or -1. getProduct turns -1 into null.
		while (i < this.size())
			if (get(i).getDbData().getProductId().contentEquals(productId))
				return i;
			else
				i++;
		return -1;
	}
	
	public Long getSinceDate() {
		if (sinceDate == null) 
			loadSinceDate();
		return sinceDate;
	}
	
	public boolean isFullSync() {
		return fullSync;
	}
	
	public void loadDataFromService(String service, Object dataObj) throws SQLException, JSONException {
		super.loadDataFromService(service, dataObj);
		
		if (hasError())
			return;
		
		if (WebServiceType.WEBSERVICE_PRODUCT_LIST.toString().equals(service)){
			if ((dataObj != null) && (dataObj instanceof JSONObject)) {
				JSONObject aux0 = (JSONObject) dataObj;
				JSONArray aux = (aux0.isNull("productList") ? null : aux0.getJSONArray("productList"));
				loadDataFromService(null, aux);
			}
		}
		else if (dataObj instanceof JSONArray){
			JSONArray data=(JSONArray)dataObj;
			// While sinceDate is still null, nothing is updated. The watermark stays unset until
			// getSinceDate, loadSinceDate or setSinceDate gives it a value.
			if(this.sinceDate!=null){
				// For example, sinceDate 500 with products edited at 300 and 800 gives 800. It
				// never moves down.
				long lastEdited=this.sinceDate;
				for(ProductVO p:this) {
					if (p.getLastEdited()>lastEdited)
						lastEdited=p.getLastEdited();
				}
				sinceDate=lastEdited;
				saveSinceDate();
			}
		}
	}
	
	public void loadSinceDate() {
		sinceDate = MediktorCoreApp.getInstance()
				.getSharedPreferences().getLong("lastSyncMaxProductDate", 0);
	}
	
	public void saveSinceDate() {
		SharedPreferences.Editor editor = MediktorCoreApp.getInstance()
				.getSharedPreferences().edit();
		editor.putLong("lastSyncMaxProductDate", sinceDate);
		editor.commit();
	}
	
	public void setFullSync(boolean fullSync) {
		this.fullSync = fullSync;
	}
	
	public void setSinceDate(long sinceDate) {
		this.sinceDate = sinceDate;
		saveSinceDate();
	}
}
