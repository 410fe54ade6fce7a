/*
 * Represents a relation between extern users as three nested objects: the extern user plus a
 * source and a destination ExternUserExternUserVO. Each is parsed from its own key of a JSON
 * payload. loadDataFromService runs GenericVO's loader and then hands each sub-object to the
 * matching child's loader.
 */
package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserExternUserRelationVO extends GenericVO{

	public ExternUserVO externUser;
	public ExternUserExternUserVO sourceExternUserExternUser;
	public ExternUserExternUserVO destinationExternUserExternUser;
	

	public ExternUserExternUserVO getDestinationExternUserExternUser() {
		return destinationExternUserExternUser;
	}

	public ExternUserVO getExternUser() {
		return externUser;
	}
	
	public ExternUserExternUserVO getSourceExternUserExternUser() {
		return sourceExternUserExternUser;
	}
	
	public void loadDataFromService(String type, Object genericData) throws SQLException, JSONException {
		super.loadDataFromService(type, genericData);

		// A payload that is not a JSONObject leaves the three references as they were. Otherwise
		// all three are replaced by new objects even when their keys are missing, and in that case
		// the child loader receives null.
		if (genericData instanceof JSONObject) {
			JSONObject data = (JSONObject) genericData;
			this.externUser = new ExternUserVO();
			this.destinationExternUserExternUser = new ExternUserExternUserVO();
			this.sourceExternUserExternUser=new ExternUserExternUserVO();
			
			// Each child receives the same type string as this call.
			this.externUser.loadDataFromService(type, data.isNull("externUser")? null :data.get("externUser"));
			this.sourceExternUserExternUser.loadDataFromService(type, data.isNull("sourceExternUserExternUser")? null :data.get("sourceExternUserExternUser"));
			this.destinationExternUserExternUser.loadDataFromService(type, data.isNull("destinationExternUserExternUser")? null :data.get("destinationExternUserExternUser"));
			
		}
		
	}

	public void setDestinationExternUserExternUser(ExternUserExternUserVO destinationExternUserExternUser) {
		this.destinationExternUserExternUser = destinationExternUserExternUser;
	}

	public void setExternUser(ExternUserVO externUser) {
		this.externUser = externUser;
	}

	public void setSourceExternUserExternUser(ExternUserExternUserVO sourceExternUserExternUser) {
		this.sourceExternUserExternUser = sourceExternUserExternUser;
	}
	
}
