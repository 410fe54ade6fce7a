/*
 * Holds one urgency statement of a session, its id, short description and answer, read from a
 * statement JSON object or from the conclusion nested in a conclusion-detail response; its id is
 * the statement id once known.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionUrgencyVO extends GenericVO {
	
	public String conclusionId;
	public String answer;
	public String description;

	public String getAnswer() {
		return answer;
	}

	public String getConclusionId() {
		return conclusionId;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public Object getId() {
		return getId_2();
	}

	@Override
	public String getId_2() {
		// Falls back to GenericVO's id only while no statementId has been loaded.
		if(conclusionId!=null){
			return conclusionId;
		}else{
			return super.getId_2();
		}

	}

	@Override
	public void loadDataFromService(String webServiceType, Object object)
			throws SQLException, JSONException {
		super.loadDataFromService(webServiceType, object);
		if (!this.hasError()) {
			if (WebServiceType.WEBSERVICE_CONCLUSION_DETAIL.equals(webServiceType)) {
				JSONObject json = (JSONObject) object;
				// Unwraps the nested conclusion and loads it again with a null type so the second
				// pass reads its fields; a missing conclusion passes null and sets nothing.
				this.loadDataFromService(null, json.isNull("conclusion")?null:json.get("conclusion"));
			} else if (object instanceof JSONObject) {
				JSONObject json = (JSONObject) object;
				this.conclusionId = json.isNull("statementId")?null:json.getString("statementId");
				this.description = json.isNull("descriptionShort")?null:json.getString("descriptionShort");
				this.answer = json.isNull("response")?null:json.getString("response");
			}
		}
	}
	
	@Override
	public void saveToFile() {
		super.saveToFile();
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
