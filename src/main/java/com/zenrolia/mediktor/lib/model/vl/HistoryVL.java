/*
 * Builds a mixed history list from history or session-history responses, and keeps count (default
 * 10) and offset (default 0) for paging. loadDataFromService first runs loadDataFromServiceInner,
 * which fills the inner object and, for a JSON array, turns each entry into a SessionVO or an
 * ExternUserGroupVO. If there is no error, it then unwraps the "history" or "sessions" array and
 * calls itself with a null service, so only the inner step acts on that array.
 */
package com.zenrolia.mediktor.lib.model.vl;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;

import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase que modela una lista de objetos del historial
 */
public class HistoryVL extends GenericVL<GenericVO, GenericVO>{
	public static final long serialVersionUID = 1L;

	public Integer count = 10;
	public String externUserId;
	public Integer offset = 0;


	public HistoryVL() {
		super();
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
		// Runs this class's own inner step instead of the GenericVL one, so the element class is
		// picked per entry from its fields.
		loadDataFromServiceInner(service, dataObj);
		
		if (hasError())
			return;
		
		if (WebServiceType.WEBSERVICE_HISTORY.toString().equals(service) && (dataObj instanceof JSONObject)) {
			JSONObject aux0 = (JSONObject)dataObj;
			// With a null service the recursive call matches neither branch, so it only adds the
			// array's elements.
			loadDataFromService(null,  aux0.isNull("history") ? null : aux0.getJSONArray("history"));
		}
		
		if (WebServiceType.WEBSERVICE_SESSION_HISTORY.toString().equals(service) && (dataObj instanceof JSONObject)) {
			JSONObject aux0 = (JSONObject)dataObj;
			loadDataFromService(null,  aux0.isNull("sessions") ? null : aux0.getJSONArray("sessions"));
		}
		
	}
	
	public void loadDataFromServiceInner(String service, Object dataObj) throws SQLException, JSONException {
		innerObject.loadDataFromService(service,  dataObj);
		
		if ((dataObj != null) && (dataObj instanceof JSONArray)) {
			JSONArray data = (JSONArray) dataObj;
			for(int i = 0; i < data.length(); i++){
				JSONObject jsono=data.getJSONObject(i);
				GenericVO sess=null;
				// An entry with a "sessionId" becomes a SessionVO even if it also has
				// "externUserGroupId". Entries with neither field are skipped.
				if (!jsono.isNull("sessionId"))
					sess=new SessionVO();
				else if (!jsono.isNull("externUserGroupId"))
					sess=new ExternUserGroupVO();
				if (sess!=null) {
					sess.loadDataFromService(service, jsono);
					add(sess);
				}
			}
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
