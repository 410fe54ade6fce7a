/*
 * Holds the outcome of a diagnostic session parsed from one web-service JSON object: a result
 * flag, level and description, the conclusion, extern user and category lists, main and secondary
 * urgency statements with their urgency codes, and a summary block whose display order is given by
 * summaryOrder. All of it is filled by loadDataFromService, which first lets GenericVO process the
 * payload. Nothing is parsed when GenericVO reports an error or the payload is not a JSONObject.
 * Each list field is replaced by a fresh value list loaded from its own JSON array. Fields without
 * an initializer, which is most summary and urgency fields, stay null until a successful load.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vl.ProminentVL;
import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * SessionConclusionsVO
 * 
 * Collection of all the difference data about session conclusions (prominents, urgency, especialistas, diagnosticos, recomendaciones, ...)
 * 
 */
public class SessionConclusionsVO extends GenericVO{

	/**
	 * Keys that can appear as entries of summaryOrder to name a summary section; of these, only
	 * the recommendation key is read in this class, where loading moves it to the front of the
	 * order.
	 */
	public static final String SUMMARY_SESSIONCONCLUSIONLIST_KEY = "SUMMARY_SESSIONCONCLUSIONLIST_KEY";
	public static final String SUMMARY_SESSIONRECOMMENDATION_KEY = "SUMMARY_SESSIONRECOMMENDATION_KEY";
	public static final String SUMMARY_SESSIONEXTERNUSERLIST_KEY = "SUMMARY_SESSIONEXTERNUSERLIST_KEY";
	public static final String SUMMARY_SESSIONCATEGORYLIST_KEY = "SUMMARY_SESSIONCATEGORYLIST_KEY";
	public static final String SUMMARY_SESSIONURGENCYSEVERITY_KEY ="SUMMARY_SESSIONURGENCYSEVERITY_KEY";
	public static final String SUMMARY_SESSIONURGENCYSTATEMENT_KEY ="SUMMARY_SESSIONURGENCYSTATEMENT_KEY";	
	
	/**
	 * Session data 
	 */
    // If there is any result
	public boolean hasResult = false;
	// The result level
	public int resultLevel = 0;
	// The description of the result
	public String resultDescription = "";
	
	// List of conclusions for this session
	public SessionConclusionVL sessionConclusions = new SessionConclusionVL();	
	// The session's extern user list 
	public ExternUserVL externUserList = new ExternUserVL();
	/**
	 * Session summary data
	 */
	// Summary order
	public List<String> summaryOrder;
	// The summary recommendation
	public String summarySessionRecommendation;
	// The summary external user list
	public ExternUserVL summarySessionExternUserList;
	// The summary conclusion list
	public SessionConclusionVL summarySessionConclusionList;
	// The summary category list
	public SpecialtyVL summarySessionCategoryList;
	
	/** 
	 * Session urgency data 
	 */
	// The session's urgency enum
	public Integer urgencyEnum;
	/**
	 * Boxed like urgencyEnum so that an absent secondary code can stay null instead of becoming 0.
	 */
	public Integer urgencySecundaryEnum;
	// The session's main and secondary prominents
	public ProminentVL sessionProminents;
	/**
	 * Filled from sessionUrgencyMainStatementList, while sessionProminents comes from
	 * sessionUrgencySecondaryStatementList.
	 */
	public ProminentVL sessionMainProminents;
	
	/**
	 * Session extern user data
	 */
	// The session's extern user value lists, by sessionCategory
	public Map<String /*sessionCategory*/, ExternUserVL> sessionCategorySessionExternUserListMap;
	// The session's category list
	public SpecialtyVL sessionCategoryList;
	
	
	/******************************************************************************
	 * 
	 * GETTERS AND SETTERS
	 * 
	 ******************************************************************************/
	public ExternUserVL getExternUserList() {
		return externUserList;
	}
	public String getResultDescription() {
		return resultDescription;
	}
	public int getResultLevel() {
		return resultLevel;
	}

	
	/**
	 * Null until a successful load, as are the other summary, urgency and map getters, while
	 * getSessionConclusions and getExternUserList start with newly built lists.
	 */
	public SpecialtyVL getSessionCategoryList() {
		return sessionCategoryList;
	}
	public Map<String, ExternUserVL> getSessionCategorySessionExternUserListMap() {
		return sessionCategorySessionExternUserListMap;
	}	
	public SessionConclusionVL getSessionConclusions() {
		return sessionConclusions;
	}

	public ProminentVL getSessionProminents() {
		return sessionProminents;
	}
	public List<String> getSummaryOrder() {
		return summaryOrder;
	}

	/**
	 * Has no field of its own: it exposes sessionMainProminents, so callers get the main urgency
	 * statements here and the secondary ones only through getSessionProminents.
	 */
	public ProminentVL getSummaryProminentList() {
		return sessionMainProminents;
	}
	
	public SpecialtyVL getSummarySessionCategoryList() {
		return summarySessionCategoryList;
	}

	public SessionConclusionVL getSummarySessionConclusionList() {
		return summarySessionConclusionList;
	}
	public ExternUserVL getSummarySessionExternUserList() {
		return summarySessionExternUserList;
	}

	public String getSummarySessionRecommendation() {
		return summarySessionRecommendation;
	}
	public Integer getUrgencyEnum() {
		return urgencyEnum;
	}
	/**
	 * Null when the service sent no secondary urgency, like getUrgencyEnum.
	 */
	public Integer getUrgencySecundaryEnum() {
		return urgencySecundaryEnum;
	}
	public boolean isHasResult() {
		return hasResult;
	}	

	/******************************************************************************
	 * 
	 * OVERRIDE METHODS
	 * 
	 ******************************************************************************/

	@Override
	public void loadDataFromService(String webServiceType, Object object)
			throws SQLException, JSONException {
		// The superclass processes the payload first and sets the error state checked next; on
		// error, or when the payload is not a JSONObject, every field keeps its previous value.
		super.loadDataFromService(webServiceType, object);

		if (!this.hasError()) {
			if (object instanceof JSONObject) {
				JSONObject ws = (JSONObject) object;
				// The service sends the negated flag: a missing or null noResult gives false,
				// noResult false gives true, and noResult true gives false.
				hasResult = ws.isNull("noResult")?false:!ws.getBoolean("noResult");
				// A missing description becomes null here, replacing the empty-string default, so
				// callers must handle null after a load.
				resultDescription = ws.isNull("resultDescription")?null:ws.getString("resultDescription");
				// A missing level falls back to 0, the same as the field's initial value.
				resultLevel = ws.isNull("resultLevel")?0:ws.getInt("resultLevel");
				
				// Each value list is built fresh and assigned only after loading, so a list left
				// by an earlier load is replaced, not merged; a missing array is passed to the
				// list as null.
				SessionConclusionVL sessionConclusions = new SessionConclusionVL();
				sessionConclusions.loadDataFromService(webServiceType, ws.isNull("sessionConclusions")?null:ws.getJSONArray("sessionConclusions"));
				this.sessionConclusions = sessionConclusions;							
				
				ProminentVL sessionProminents = new ProminentVL();
				sessionProminents.loadDataFromService(webServiceType, ws.isNull("sessionUrgencySecondaryStatementList")?null:ws.getJSONArray("sessionUrgencySecondaryStatementList"));
				this.sessionProminents = sessionProminents;
				
				ProminentVL sessionMainProminents = new ProminentVL();
				sessionMainProminents.loadDataFromService(webServiceType, ws.isNull("sessionUrgencyMainStatementList")?null:ws.getJSONArray("sessionUrgencyMainStatementList"));
				this.sessionMainProminents = sessionMainProminents;
				
				// Get urgency enum
				this.urgencyEnum = ws.isNull("urgencyEnum")?null:ws.getInt("urgencyEnum");
				// Like urgencyEnum above, kept null rather than 0 when the key is missing or null,
				// so a caller can tell an absent code from code 0.
				this.urgencySecundaryEnum = ws.isNull("urgencySecundaryEnum")?null:ws.getInt("urgencySecundaryEnum");
				
				ExternUserVL externUserList = new ExternUserVL();
				externUserList.loadDataFromService(webServiceType, ws.isNull("externUserList")?null:ws.getJSONArray("externUserList"));
				this.externUserList = externUserList;	
				
				// Copies summaryOrder element by element as strings; a missing array yields an
				// empty list, so after a successful load the order is never null.
				List<String> summaryOrderList = new ArrayList<String>();
				JSONArray summaryOrderJson = ws.isNull("summaryOrder")?null:ws.getJSONArray("summaryOrder");					
				if (summaryOrderJson != null) {
					for (int i=0; i < summaryOrderJson.length(); i++) {
						summaryOrderList.add(summaryOrderJson.getString(i));
					}
				}
				// Put recommendations first
				if(summaryOrderList.contains(SUMMARY_SESSIONRECOMMENDATION_KEY)){
					// remove(Object) drops only the first occurrence before the key is inserted at
					// index 0; for example, the conclusion, recommendation and category keys in
					// that order become recommendation, conclusion, category, keeping the relative
					// order of the others.
					summaryOrderList.remove(SUMMARY_SESSIONRECOMMENDATION_KEY);
					summaryOrderList.add(0,SUMMARY_SESSIONRECOMMENDATION_KEY);
				}				
				this.setSummaryOrder(summaryOrderList);
				
				// Get summary recommendation
				String recommendation = ws.isNull("summarySessionRecommendation")?null:ws.getString("summarySessionRecommendation");
				// Null when the service sends no recommendation, even if the recommendation key is
				// listed in summaryOrder.
				this.setSummarySessionRecommendation(recommendation);	
				
				// Get summary external user values				
				ExternUserVL summarySessionExternUserList = new ExternUserVL();
				summarySessionExternUserList.loadDataFromService(webServiceType, ws.isNull("summarySessionExternUserList")?null:ws.getJSONArray("summarySessionExternUserList"));
				this.setSummarySessionExternUserList(summarySessionExternUserList);
				
				// Get the summary session conclusion list
				
				SessionConclusionVL summarySessionConclusionList = new SessionConclusionVL();
				summarySessionConclusionList.loadDataFromService(webServiceType, ws.isNull("summarySessionConclusionList")?null:ws.getJSONArray("summarySessionConclusionList"));
				this.setSummarySessionConclusionList(summarySessionConclusionList);
				
				// Get summary session category
				SpecialtyVL summarySessionCategoryList = new SpecialtyVL();
				// Two category lists are loaded: the summary one here and the full one from
				// sessionCategoryList just below.
				summarySessionCategoryList.loadDataFromService(webServiceType, ws.isNull("summarySessionCategoryList")?null:ws.getJSONArray("summarySessionCategoryList"));
				this.setSummarySessionCategoryList(summarySessionCategoryList);
				
				// Get session category list
				SpecialtyVL sessionCategoryList = new SpecialtyVL();
				sessionCategoryList.loadDataFromService(webServiceType, ws.isNull("sessionCategoryList")?null:ws.getJSONArray("sessionCategoryList"));
				this.setSessionCategoryList(sessionCategoryList);
				
				// The map is always created, so after a successful load its getter returns an
				// empty map, not null, when the JSON object is missing.
				Map<String, ExternUserVL> sessionCategorySessionExternUserListMap = new HashMap<String, ExternUserVL>();				
				JSONObject sessionCategoryMapJson = ws.isNull("sessionCategorySessionExternUserListMap")?null:ws.getJSONObject("sessionCategorySessionExternUserListMap");
				if (sessionCategoryMapJson != null) {
					// Each key is a session category and its value must be a JSON array;
					// getJSONArray throws JSONException for any other value, which ends the load
					// with the fields above already replaced and the map left unset.
					Iterator<String> keysMap = sessionCategoryMapJson.keys();
				
					while(keysMap.hasNext()){
						String key = keysMap.next();	
						JSONArray valueJsonArray = sessionCategoryMapJson.getJSONArray(key);
						
						ExternUserVL externUserListVL = new ExternUserVL();
						// Each category gets its own ExternUserVL, loaded with the same
						// webServiceType as the rest of the payload.
						externUserListVL.loadDataFromService(webServiceType, valueJsonArray);
						
						sessionCategorySessionExternUserListMap.put(key, externUserListVL);
					}
				}
				this.setSessionCategorySessionExternUserListMap(sessionCategorySessionExternUserListMap);
			}
		}
	}	
	
	public void setExternUserList(ExternUserVL externUserList) {
		this.externUserList = externUserList;
	}
	public void setHasResult(boolean hasResult) {
		this.hasResult = hasResult;
	}
	public void setResultDescription(String resultDescription) {
		this.resultDescription = resultDescription;
	}
	public void setResultLevel(int resultLevel) {
		this.resultLevel = resultLevel;
	}
	public void setSessionCategoryList(SpecialtyVL sessionCategoryList) {
		this.sessionCategoryList = sessionCategoryList;
	}
	public void setSessionCategorySessionExternUserListMap(Map<String, ExternUserVL> sessionCategorySessionExternUserListMap) {
		this.sessionCategorySessionExternUserListMap = sessionCategorySessionExternUserListMap;
	}
	public void setSessionConclusions(SessionConclusionVL sessionConclusions) {
		this.sessionConclusions = sessionConclusions;
	}	
	public void setSummaryOrder(List<String> summaryOrder) {
		this.summaryOrder = summaryOrder;
	}
	public void setSummarySessionCategoryList(SpecialtyVL summarySessionCategoryList) {
		this.summarySessionCategoryList = summarySessionCategoryList;
	}

	public void setSummarySessionConclusionList(SessionConclusionVL summarySessionConclusionList) {
		this.summarySessionConclusionList = summarySessionConclusionList;
	}
	public void setSummarySessionExternUserList(ExternUserVL summarySessionExternUserList) {
		this.summarySessionExternUserList = summarySessionExternUserList;
	}

	public void setSummarySessionRecommendation(String summarySessionRecommendation) {
		this.summarySessionRecommendation = summarySessionRecommendation;
	}
	/**
	 * Takes a primitive, so this setter can change the code but never reset it to null; the field
	 * is null only before loading or when the payload lacks it.
	 */
	public void setUrgencyEnum(int urgencyEnum) {
		this.urgencyEnum = urgencyEnum;
	}
	/**
	 * Same as setUrgencyEnum: a primitive argument, so the secondary code can be set but not
	 * cleared.
	 */
	public void setUrgencySecundaryEnum(int urgencySecundaryEnum) {
		this.urgencySecundaryEnum = urgencySecundaryEnum;
	}
	
	
}
