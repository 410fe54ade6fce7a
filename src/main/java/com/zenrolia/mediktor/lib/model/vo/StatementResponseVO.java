/*
 * Pairs a statement with the answer given to it in a session, either as a StatementResponseEnum or
 * as a raw value, plus where the answer came from and whether the server already has it. Responses
 * are built locally through the constructors or read from the service by loadDataFromService,
 * which marks them as sent. getDescription turns the answer into display text, looking into the
 * statement's inner statement responses when it has them. The two JSON writers serialize the
 * answer, preferring the raw value over the enum.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** StatementResponseVO
 * 
 * Linked statement response for a concrete session
 * 
 */
public class StatementResponseVO extends GenericVO {

	// The statement
	public StatementVO statement;
	// The response of the statement
	public StatementResponseEnum response;
	/**
	 * Free-form answer; when set, both JSON writers send it as response instead of the enum, while
	 * getDescription shows it only when response is null.
	 */
	public Object responseraw;
	// The source of the answer
	public Integer answerSource = null;
	// By default is no
	public boolean sentToServer = false;
	// Only when innerstatement
	public String responsibleStatementId;		
	
	public StatementResponseVO() {
		;
	}
	
	/**
	 * Copies only the statement and response references; answer source, raw response, responsible
	 * id and sent flag keep their defaults.
	 */
	public StatementResponseVO(StatementResponseVO source) {
		this.statement = source.getStatement();
		this.response = source.getResponse();
	}

	public StatementResponseVO(StatementVO statementVO, StatementResponseEnum statementResponseEnum) {
		super();
		this.statement = statementVO;
		this.response = statementResponseEnum;
	}

	public StatementResponseVO(StatementVO statementVO, Object responseraw) {
		super();
		this.statement = statementVO;
		this.responseraw = responseraw;
	}
	
	
	public StatementResponseVO(String statementId, StatementResponseEnum statementResponseEnum) {
		super();
		this.statement = new StatementVO(statementId);
		this.response = statementResponseEnum;
	}	
	
	public Integer getAnswerSource() {
		return answerSource;
	}
	
	// Get description attribute for statementResponse.toJson()
	public String getDescription() {
		// Requires a non-null statement. With inner statements, joins with commas the short
		// descriptions of those answered YES or P_YES: inner answers A YES, B NO, C P_YES give "A,
		// C".
		if (this.getStatement().getInnerStatementList() != null 
				&& this.getStatement().getInnerStatementList().size() > 0) {
			String description = "";
			for (StatementResponseVO statementResponse : this.getStatement().getInnerStatementList()) {
				if (statementResponse.getResponse() == StatementResponseEnum.YES 
						|| statementResponse.getResponse() == StatementResponseEnum.P_YES) {
					if (description.length() != 0)
						description += ", ";
					description += statementResponse.getStatement().getDescriptionShort();
				}
			}
			// The string is still the untouched empty literal only when no inner answer was YES or
			// P_YES; the text under key tmk679 is then returned.
			if (description=="") description = Utils.getText("tmk679");
			return description;
		} else {
			if (this.getResponse() != null) {
				StatementResponseEnum enumResponse = this.getResponse();
				// Each enum value maps to its localized text; any value other than YES, NO, P_YES
				// and P_NO gets the no_lo_se text.
				if (enumResponse == StatementResponseEnum.YES)
					return Utils.getText("si");
				else if (enumResponse == StatementResponseEnum.NO)
					return Utils.getText("no");
				else if (enumResponse == StatementResponseEnum.P_YES)
					return Utils.getText("quiza_si");
				else if (enumResponse == StatementResponseEnum.P_NO)
					return Utils.getText("quiza_no");
				else
					return Utils.getText("no_lo_se");
			} else if(this.getResponseRaw()!=null){
				// The raw answer shows, through its toString, only when there is no enum response;
				// with neither, the description is empty.
				return this.getResponseRaw().toString();
			} else {
				return "";
			}
		}
	}
	
	// Get descriptionShort attribute for statementResponse.toJson()
	public String getDescriptionShort() {
		return getDescription();
	}
	
	/**
	 * @return the response
	 */
	public StatementResponseEnum getResponse() {
		return response;
	}

	/**
	 * @return the responseraw
	 */
	public Object getResponseRaw() {
		return responseraw;
	}

	public String getResponsibleStatementId() {
		return responsibleStatementId;
	}
	
	/**
	 * @return the statement
	 */
	public StatementVO getStatement() {
		return statement;
	}

	/**
	 * @return the sentToServer
	 */
	public boolean isSentToServer() {
		return sentToServer;
	}


	@Override
	public void loadDataFromService(String webServiceType, Object object)
			throws SQLException, JSONException {
		super.loadDataFromService(webServiceType, object);

		if (!this.hasError()) {
			if (object instanceof JSONObject) {
				JSONObject json = (JSONObject) object;
				// valueOf needs the exact enum constant name and throws IllegalArgumentException
				// for any other string.
				this.response = json.isNull("response")?null:StatementResponseEnum.valueOf(json.getString("response"));
				this.answerSource = json.isNull("answerSource")?null:json.getInt("answerSource");
				this.statement = new StatementVO();
				// The statement is read from the same flat JSON object as the answer, not from a
				// nested key.
				this.statement.loadDataFromService(webServiceType, json);
				// Answers read from the service are marked as sent; locally built ones stay false
				// until setSentToServer is called.
				this.sentToServer = true;	
			}
		}
	}
	
	public void setAnswerSource(Integer answerSource) {
		this.answerSource = answerSource;
	}
	
	/**
	 * @param response the response to set
	 */
	public void setResponse(StatementResponseEnum response) {
		this.response = response;
	}

	/**
	 * @param responseraw the responseraw to set
	 */
	public void setResponseRaw(Object responseraw) {
		this.responseraw = responseraw;
	}

	public void setResponsibleStatementId(String responsibleStatementId) {
		this.responsibleStatementId = responsibleStatementId;
	}
	
	/**
	 * @param sentToServer the sentToServer to set
	 */
	public void setSentToServer(boolean sentToServer) {
		this.sentToServer = sentToServer;
	}

	/**
	 * @param statement the statement to set
	 */
	public void setStatement(StatementVO statement) {
		this.statement = statement;
	}
	
	/**
	 * Writes the same statement, response and answer source keys as toMdkApiJson but no
	 * responsibleStatementId, and adds an innerStatementList plus description and descriptionShort
	 * texts.
	 */
	public JSONObject toChatbotMdkApiJson() throws JSONException {
		JSONObject json = super.toMdkApiJson();
		if(this.getStatement()!=null && this.getStatement().getStatementId()!=null){
			json.put("statementId", this.getStatement().getStatementId());
		}
		
		if(this.getResponseRaw()!=null){
			json.put("response", this.getResponseRaw());
		} else if (this.getResponse()!=null){
			json.put("response", this.getResponse().getValue());
		}
		
		if(this.getAnswerSource()!=null){
			json.put("answerSource", this.getAnswerSource());
		}
		
		JSONArray innerStatementList = new JSONArray();
	
		// Requires the statement and its inner list to be non-null; each inner response is written
		// with toMdkApiJson plus its own description texts, and an empty inner list still writes
		// an empty array.
		for (StatementResponseVO statementResponseVO : this.getStatement().getInnerStatementList()) {
			JSONObject statementResponseVOJS = statementResponseVO.toMdkApiJson();
			statementResponseVOJS.put("description",statementResponseVO.getDescription());
			statementResponseVOJS.put("descriptionShort",statementResponseVO.getDescriptionShort());
			innerStatementList.put(statementResponseVOJS);
		}
		
		json.put("innerStatementList",innerStatementList);			
		json.put("description",this.getDescription());
		json.put("descriptionShort",this.getDescriptionShort());	
		
		return json;
	}

	@Override
	public JSONObject toMdkApiJson() throws JSONException {
		JSONObject json = super.toMdkApiJson();
		if(this.getStatement()!=null && this.getStatement().getStatementId()!=null){
			json.put("statementId", this.getStatement().getStatementId());
		}
		
		// A raw answer wins over the enum; with neither, no response key is written.
		if(this.getResponseRaw()!=null){
			json.put("response", this.getResponseRaw());
		} else if (this.getResponse()!=null){
			json.put("response", this.getResponse().getValue());
		}
		
		if(this.getResponsibleStatementId()!=null){
			json.put("responsibleStatementId", this.getResponsibleStatementId());
		}
		
		if(this.getAnswerSource()!=null){
			json.put("answerSource", this.getAnswerSource());
		}	
		return json;
	}
}
