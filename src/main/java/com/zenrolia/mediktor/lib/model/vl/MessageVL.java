/*
 * Holds messages for one group, or for no group when groupId is null, and tracks a sync watermark,
 * sinceDate, kept in shared preferences under a key derived from the group. After a messages
 * response is unwrapped and its array loaded, the watermark rises to the largest lastEdited among
 * held messages and is saved. getSinceDate loads the stored value lazily. setGroupId clears it, so
 * the next read loads the new group's value.
 */
package com.zenrolia.mediktor.lib.model.vl;

import android.content.SharedPreferences;
import android.util.Log;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageVL extends GenericVL<MessageVO, GenericVO> {
	public static final long serialVersionUID = 1L;
	
	public String groupId;
	public Long sinceDate = null;
	public boolean fullSync = false;
	
	private String getPrefId() {
		// For example, group "42" gives "lastSyncMaxMessageDate42". removeSinceDate relies on this
		// shared prefix.
		return groupId != null?"lastSyncMaxMessageDate"+groupId:"lastSyncMaxMessageDate";
	}
	
	public static void removeSinceDate() {
		SharedPreferences sharedPreferences =MediktorCoreApp.getInstance().getSharedPreferences();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		// Every stored key with the prefix, for any group and for no group, is reset to 0 in one
		// commit.
		Map<String, ?> list = new HashMap<String, Object>(sharedPreferences.getAll());
		for(String key: list.keySet())
			if(key.startsWith("lastSyncMaxMessageDate"))
				editor.putLong(key, 0);
		editor.commit();
	}
	
	public String getGroupId() {
		return groupId;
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
		
		if (WebServiceType.WEBSERVICE_MESSAGES.toString().equals(service) && (dataObj instanceof JSONObject)) {
			JSONObject jsono=(JSONObject)dataObj;
			JSONArray data=jsono.getJSONArray("messages");
			loadDataFromService(null,  data);
		} else if (dataObj instanceof JSONArray) {
			JSONArray data=(JSONArray)dataObj;		
			// The watermark only grows, and it scans every held message. With sinceDate 100 and
			// messages edited at 90 and 150, it becomes 150.
			long lastEdited=sinceDate;
			for(MessageVO m:this) {
				if (m.getLastEdited()>lastEdited)
					lastEdited=m.getLastEdited();
			}
			sinceDate=lastEdited;
			saveSinceDate();
		}
	}
	
	public void loadSinceDate() {
		sinceDate = MediktorCoreApp.getInstance().getSharedPreferences().getLong(
				getPrefId(), groupId == null ? new Date().getTime():0);
	}
	
	public void saveSinceDate() {
		SharedPreferences.Editor editor = MediktorCoreApp.getInstance().getSharedPreferences().edit();
		editor.putLong(getPrefId(), sinceDate);
		editor.commit();
	}

	public void setFullSync(boolean fullSync) {
		this.fullSync = fullSync;
	}
	
	public void setGroupId(String groupId) {
		this.groupId = groupId;
		sinceDate = null;
	}
	
	public void setSinceDate(long sinceDate) {
		this.sinceDate = sinceDate;
		Log.i("result", String.valueOf(this.sinceDate));
		saveSinceDate();
	}
}
