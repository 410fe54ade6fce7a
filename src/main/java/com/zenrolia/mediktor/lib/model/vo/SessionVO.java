/*
 * Holds one session's state and mirrors most of it into an optional persistent SessionDO record
 * (dbData). Getters return dbData's value when it is non-null and fall back to the field. Setters
 * write both. Answers, the next statement and the conclusions are kept in dbData as JSON strings
 * and parsed into the fields when first read. loadDataFromService takes web service replies and
 * dispatches on the service name. For full session payloads, loadSessionInfo attaches or creates
 * dbData through SessionBO, copies the session values, rebuilds the answers, recognition,
 * recommendations, next statement and conclusions, and then saves. The answer mutators find
 * entries by statement id and flag the ones they change as not yet sent.
 */
package com.zenrolia.mediktor.lib.model.vo;

import android.content.Context;
import android.util.Log;

import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.enums.EnumMetric;
import com.zenrolia.mediktor.lib.model.data.SessionDO;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vl.RelatedSimilarityVariantVL;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vl.StatementVL;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends GenericVO, whose loadDataFromService runs first in the override below and whose error
 * state stops further parsing.
 */
public class SessionVO extends GenericVO  {

	public boolean active = false;
	public boolean visible = false;
	public StatementResponseVL answers;
	public String conclusion;
	public String cip;
	/**
	 * Transient, so Java serialization skips it. It is only read back through getLastOperation.
	 */
	public transient Object lastOperation;
	public Integer age;
	public Integer fc;
	public Date date;
	public Integer phase;
	public Boolean start;
	public Integer subPhase;
	/**
	 * Starts at 0 and is returned by isValidated when dbData has no value.
	 */
	public Integer validated = 0;
	public Boolean checkfitfc = false;
	public Boolean forcedfc = false;
	public String reason;
	public Integer sat;
	public transient Integer alt;
	public Integer tad;
	public Integer tas;
	public Double temperature;
	public Integer fr;
	public StatementVO nextStatement;
	public String name;
	public Integer gl;
	public Boolean inputValidation;
	public StatementResponseVL inputRecognition;
	public StatementVL inputRecommendation;
	public String sessionId;
	public Sex sex;
	public String sessionInfoHtml;
	/**
	 * Default workgroup returned by getWorkgroupId while dbData is absent or holds none.
	 */
	public String workgroupId = "1";
	public SessionConclusionVO sessionFinalConclusion;
	public SessionConclusionsVO sessionConclusions;
	public long lastEdited;
	public Integer finalizationPercentage;
	public Integer knowledgePercentage;
	public int validation;
	/**
	 * Created non-null so addSimilarityVariant can add entries straight away. A setter may still
	 * replace it with null.
	 */
	public RelatedSimilarityVariantVL similarityVariantList = new RelatedSimilarityVariantVL();
	public StatementResponseVL obligatoryAnswers;

	/**
	 * Backing record that the getters read first and the setters write through. It can be null for
	 * a session that has not been stored yet.
	 */
	public transient SessionDO dbData;

	
	
	/**
	 * Without a record, every value lives in the fields until setDbData or loadSessionInfo
	 * attaches one. The name and cip fields take the app-wide defaults.
	 */
	public SessionVO(){
		setDbData(null);
		name = GlobalConstants.getWsUsr();
		cip = MediktorCoreApp.getInstance().getExternUserId();
	}
	
	/**
	 * The defaults are set before the record is attached. The getters still return the record's
	 * own name and cip whenever those are non-null.
	 */
	public SessionVO(SessionDO dbData){
		name = GlobalConstants.getWsUsr();
		cip = MediktorCoreApp.getInstance().getExternUserId();
		setDbData(dbData);
	}


	public void addSimilarityVariant(RelatedSimilarityVariantVO relatedVariant){

		// Recreates the list if setSimilarityVariantList left it null.
		if (similarityVariantList == null)
			similarityVariantList = new RelatedSimilarityVariantVL();
		similarityVariantList.setRelatedVariant(relatedVariant);
	}

	/**
	 * Keeps only the answers whose source is OBLIGATORY and flags them as unsent. The vital
	 * readings are also cleared, while age, sex and reason stay.
	 */
	public void clearForNewSession(){
		clearOptionalData();
		if (answers != null){
			answers.removeAllNotFromSource(AnswerSource.OBLIGATORY);
			answers.setAllNotSent();
		}
	}
	
	public void clearOptionalData(){
	
		// Goes through the setters so that dbData's copies are nulled too. Assigning the fields
		// alone would leave the stored values, which the getters prefer.
		setTemperature(null);
		setFr(null);
		setTas(null);
		setTad(null);
		setFc(null);
		setGl(null);
		setSat(null);
	}
	
	/**
	 * Reads the new session data stored in the shared preferences
	 */
	public static SessionVO readNewSessionData(){
		
		// Reads the JSON that saveNewSessionData stores under the same "newSession" key.
		return  Utils.readFromSharedPreferencesAsJSON(SessionVO.class, "newSession");
	}
	
	/**
	 * Returns the date lying the given number of years before now
	 */
	public static Date yearsToDate(int age){
		Calendar.getInstance();
		Calendar cal = Calendar.getInstance();
		// Calendar.add subtracts whole years and keeps the month, day and time. For example, age
		// 30 on the 10th of a month gives the 10th of that month 30 years earlier, and a 29
		// February start lands on 28 February.
		cal.add(Calendar.YEAR, -age);
		return cal.getTime();
	}


	public Integer getAge() {
		// dbData's value wins when it is non-null. The field covers sessions without a record or
		// with an unset column. Most getters below follow this same pattern.
		if (dbData != null && dbData.getAge() != null ) { return dbData.getAge(); }
		return age;
	}

	
	public String getAgeStr(Context ctx) {
		if (dbData != null && dbData.getAge() != null ){
			// Appends the localized "years" text, so 42 gives "42 " plus that text. It returns an
			// empty string when no age is known anywhere.
			return "" + dbData.getAge() + " " +  Utils.getText("years");
		}
		if (age != null ){
			return "" + age + " " +  Utils.getText("years");
		}
		return "";
	}
	
	public Integer getAlt(){
		if (dbData != null && dbData.getAlt() != null ) {return  dbData.getAlt(); }
		return alt;
	}
	
	
	/**
	 * With no answers in memory, the stored JSON (as setAnswers writes it) is parsed. Answers in
	 * memory are kept, so ones added by setAnswer are still there to be sent. A parse failure
	 * keeps the current list.
	 */
	public StatementResponseVL getAnswers() {
		// The parse runs only while the field is null. Once loaded, the stored JSON is not read
		// again, even if another dbData is attached later.
		if (answers == null && dbData != null && dbData.getAnswers() != null ){
			
			try {	
		
				String listStr = dbData.getAnswers();
				StatementResponseVL resultList = GenericVL.fromJsonString(StatementResponseVL.class, listStr);
				answers = resultList;
			
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return answers;
	}

	
	public StatementResponseVL getAnswersBySource(AnswerSource source){
		
		// Iterates getAnswers(), so the session needs answers in memory or in dbData. Otherwise
		// the loop receives null and throws.
		StatementResponseVL list = new StatementResponseVL();
		for(StatementResponseVO statementResp : getAnswers()){
			if (statementResp.getAnswerSource() == source.getValue() ){
				list.add(statementResp);
			}
		}
		
		return list;
	}
	
	
	public StatementResponseVL getAnswersBySourceAndSend(AnswerSource source){
		
		// Same filter as getAnswersBySource, but it keeps only the answers already flagged as sent
		// to the server.
		StatementResponseVL list = new StatementResponseVL();
		for(StatementResponseVO statementResp : getAnswers()){
			if (statementResp.getAnswerSource() == source.getValue() ){
				if (statementResp.isSentToServer()){
					list.add(statementResp);
				}
			}
		}
		
		return list;
	}
	
	
	/**
	 * 
	 * @return answers brief description
	 */
	public String getBasicDataBrief(){
		// Joins the non-empty age, sex and YES-answer texts with ", ". Each appended part ends in
		// ", ", so removing the last two characters drops the final separator. For example, age
		// "42 years" and sex "male" with no YES answers give "42 years, male". With nothing known
		// the result is "".
		String cad = "";
		String age = getAgeStr(MediktorCoreApp.getInstance().getAppContext());
		String sex = getSexStr(MediktorCoreApp.getInstance().getAppContext());
		String obligatory = getObligatoryStatementsBrief();
			
		if (age != null &&! "".equals(age))	{
			cad += "" + age + ", ";
		}
		if (sex != null &&! "".equals(sex))	{
			cad += sex + ", ";
		}
		if (obligatory != null  &&! "".equals(obligatory))	{
			cad += obligatory + ", ";
		}
	
		if (cad.length() > 1){
			cad = cad.substring(0, cad.length() -2);
		}
		
		return cad;
		
	}
	
	
	
	public Boolean getCheckfitfc() {
		return checkfitfc;
	}


	public String getCip() {
		if (dbData != null && dbData.getCip() != null ) { return dbData.getCip(); }
		return cip;
	}


	public String getConclusion() {
		return conclusion;
	}

	
	/**
	 * gets the number of answers for source
	 * 
	 * @param source
	 * 
	 * @return number of answers for source
	 */
	public int getCountBySource(AnswerSource source) {
		
		// Reads the answers field, not getAnswers(). Answers that exist only as JSON in dbData
		// therefore count as 0 until something loads them. Entries with no source are skipped.
		int count = 0;

		if (answers != null){
			
			for (StatementResponseVO resp : answers) {
				if (resp.getAnswerSource() != null && resp.getAnswerSource() == source.getValue() ){
					count ++;
				}
			}
		}
		
		return count;
	}
	
	/**
	 * 
	 * Counts the 'YES' answers among the inner statements of a multiple-choice next statement
	 * 
	 * @return Number of 'YES' selected statements
	 */
	public int getCountSelected() {
		// Needs a non-null next statement. It compares every answer with every inner statement by
		// id and counts the YES responses. For inner statements A, B and C answered YES, NO and
		// YES, the result is 2. Two stored answers for one id would count twice.
		int count = 0;
		
		if (getNextStatement().getQuestionTypeEnum().isMulti()){
			for (StatementResponseVO statement ://recorre las respuestas
					getAnswers()) {
				for (StatementResponseVO statementResp : //recorre los statementResponses, en el caso del multi es una innerstatement
						getNextStatement().getInnerStatementList()) {
					
					if (statement.getStatement().getStatementId().equals(statementResp.getStatement().getStatementId())){ //si el id de la respuesta es igual al de la statement 
						if (statement.getResponse() != null){
							if (statement.getResponse().equals(StatementResponseEnum.YES)){
								count++;
							}
						}
					}
				}
			}
		}
		
		return count;
	}


	public Date getDate() {
		if (dbData != null && dbData.getDate() != null ) { return dbData.getDate(); }
		return date;
	}


	public SessionDO getDbData() {

		// Fetches the stored session by id on demand and borrows its record. If none is found, the
		// field stays null and the next call tries again. The other getters read the field
		// directly, so they never trigger this lookup.
		if (dbData == null && sessionId != null ){
			SessionVO session = MediktorCoreApp.getBO(SessionBO.class).getSessionById(sessionId);
			
			if ( session != null )
				dbData = session.getDbData();
		}

		
		return dbData;
	}


	public Integer getFc() {
		if (dbData != null && dbData.getFc() != null) {return  dbData.getFc();}
		return fc;
	}


	public String getFilenameForSystem(){

		// A session id of "ab/12" becomes "sessionab_12.pdf". Replacing the slash keeps the name a
		// single path segment. It returns null when the session has no id.
		String token = getSessionId();
		if (token == null) return null;
		token = token.replace("/", "_");
		token = "session" + token;
		token += ".pdf";
		return token;
	}


	public Integer getFinalizationPercentage() {
		if (dbData != null && dbData.getFinalizationPercentage() != null) {
			return dbData.getFinalizationPercentage();
		}
		return finalizationPercentage;
	}


	public Boolean getForcedfc() {
		return forcedfc;
	}

	
	public Integer getFr() {
		if (dbData != null && dbData.getFr() != null) { return dbData.getFr(); }
		return fr;
	}


	public Integer getGl() {
		if (dbData != null && dbData.getGl() != null) { return dbData.getGl();}
		return gl;
	}



	@Override
	public Object getId() {
		// getId_2 returns the sessionId field, not getSessionId(), so an id held only in dbData is
		// not seen here.
		return getId_2();
	}


	@Override
	public String getId_2() {
		return sessionId;
	}


	
	public StatementResponseVL getInputRecognition() {
		if (inputRecognition != null && dbData != null && dbData.getInputRecognition() != null ) 
		{
			try	{ 
				inputRecognition = GenericVO.fromJsonString(StatementResponseVL.class, dbData.getInputRecognition());
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return inputRecognition;
	}


	
	public StatementVL getInputRecommendation() {

		if ( inputRecommendation != null && dbData != null && dbData.getInputRecommendation() != null )	{

			try	{ 
				inputRecommendation = GenericVO.fromJsonString(StatementVL.class, dbData.getInputRecommendation()); 
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return inputRecommendation;
	}


	public Boolean getInputValidation() {

		if (dbData != null && dbData.getInputValidation() != null ) { return dbData.getInputValidation();}
		return inputValidation;
	}


	public Integer getKnowledgePercentage() {

		if (dbData != null && dbData.getKnowledgePercentage() != null ) { return dbData.getKnowledgePercentage();}
		return knowledgePercentage;
	}

	
	public long getLastEdited() {

		// The record's value is a primitive with no null check. Once dbData is attached, the field
		// is never consulted.
		if (dbData != null) {return  dbData.getLastEdited();}
		return lastEdited;
	}


	public Object getLastOperation() {
		return lastOperation;
	}


	public String getName() {
		if (dbData != null && dbData.getName() != null) {return dbData.getName();}
		return name;
	}


	public StatementVO getNextStatement() {

		// Parses the stored JSON only while the field is null. A parse failure leaves it null, so
		// the next call tries again.
		if (nextStatement == null )	{
			if (dbData != null){
				if (dbData.getNextStatement() != null )	{

					try	{ 
						nextStatement = GenericVO.fromJsonString(StatementVO.class, dbData.getNextStatement());
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return nextStatement;
	}



	public String getObligatoryStatementsBrief(){
		
		// Takes the description of every in-memory answer whose response is YES, whatever its
		// source. The trailing ", " is then removed, giving "" when there are none.
		String cad = "";
		
		if (answers != null){
			for(StatementResponseVO statementResp : answers){
				if (statementResp.getResponse() == StatementResponseEnum.YES){
					cad += statementResp.getStatement().getDescription() + ", ";
				}
			}
		}
		if (cad.length() > 1){
			cad = cad.substring(0, cad.length() -2);
		}
		
		return cad;
	}


	public Integer getPes() {
		
		if (dbData != null && dbData.getPes()  != null) {return dbData.getPes();}
		return sat;
	}


	public Integer getPhase() {

		if (dbData != null && dbData.getPhase() != null) {return dbData.getPhase();}
		return phase;
	}


	public String getReason() {

		if (dbData != null && dbData.getReason() != null ) {return dbData.getReason();}
		return reason;
	}

	
	public Integer getSat() {

		if (dbData != null && dbData.getSat() != null) {return dbData.getSat();}
		return sat;
	}


	public SessionConclusionsVO getSessionConclusions() {
		// Loaded once from dbData's JSON. On a parse failure the field stays null and later calls
		// retry.
		if (sessionConclusions == null && dbData != null &&  dbData.getSessionConclusions() != null ){

			try {	
				sessionConclusions = GenericVO.fromJsonString(SessionConclusionsVO.class, dbData.getSessionConclusions());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		return sessionConclusions;
	}

	public SessionConclusionVO getSessionFinalConclusion() {
		// Rebuilt by passing the stored string to SessionConclusionVO.loadDataFromService without
		// a service name. The result is assigned only if that call does not throw.
		if (sessionFinalConclusion == null && dbData != null &&  dbData.getSessionFinalConclusion() != null ){

			try {
				String cad = dbData.getSessionFinalConclusion();
				SessionConclusionVO temp = new SessionConclusionVO();
				temp.loadDataFromService(null, cad);
				sessionFinalConclusion = temp;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sessionFinalConclusion;
	}

	
	public String getSessionFinalConclusionJsonString() {
		// Returns dbData's raw string and bypasses the parsed field. It is null when there is no
		// record.
		if (dbData != null && dbData.getSessionFinalConclusion() != null){
			return dbData.getSessionFinalConclusion();
		}
		
		return null;
	}




	public String getSessionId() {

		if (dbData != null && dbData.getSessionId() !=null ) {return dbData.getSessionId();}
		return sessionId;
	}

	
	public String getSessionInfoHtml() {

		if (dbData != null && dbData.getSessionInfoHtml() != null  ) { return dbData.getSessionInfoHtml();}
		return sessionInfoHtml;
	}


	public Sex getSex() {

		if (dbData != null && dbData.getSex() != null) {
			return dbData.getSex();
		}

		return sex;
	}


	public String getSexStr(Context ctx) {
		
		// dbData's sex decides whenever it is set. Otherwise the field is used. MALE and FEMALE
		// map to localized text, and UNKNOWN or unset gives "".
		if (dbData != null && dbData.getSex() != null )	{
			
			if (dbData.getSex() == null || dbData.getSex() == Sex.UNKNOWN) return "";
			if (dbData.getSex() == Sex.MALE)
				return Utils.getText("male");
			if (dbData.getSex() == Sex.FEMALE)
				return Utils.getText("female");
		}
		else if (sex != null  )	{
			
			if (sex == null || sex == Sex.UNKNOWN ) return "";
			if (sex == Sex.MALE) return Utils.getText("male");
			if (sex == Sex.FEMALE) return Utils.getText("female");
		}

		return "";
	}


	public RelatedSimilarityVariantVL getSimilarityVariantList() {

		if (similarityVariantList != null && dbData != null && dbData.getSimilarityVariantList()!= null ) {

			try	{
				String cad = dbData.getSimilarityVariantList();
				RelatedSimilarityVariantVL temp = new RelatedSimilarityVariantVL();
				temp = GenericVL.fromJsonString(RelatedSimilarityVariantVL.class, cad);
				similarityVariantList = temp;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return similarityVariantList;
	}


	public Boolean getStart() {

		// With a record attached, its start value is returned even when null.
		if (dbData != null ) {return  dbData.getStart();}
		return start;
	}


	public StatementResponseEnum getStatementAnswer(StatementVO statement) {
		
		// Returns null both when no answer matches and when answers have not been loaded into
		// memory.
		StatementResponseVO statementResponseVO = getStatementResponse(statement);
		
		if (statementResponseVO != null){
			return statementResponseVO.getResponse();
		}
		return  null;
	}


	public StatementResponseEnum getStatementAnswer(String statementId) {
		
		if (answers == null){
			return  null;
		}
		
		// Returns the response of the first in-memory answer with this statement id.
		for (StatementResponseVO statementResponse : answers){
			
			if (statementResponse.getStatement().getStatementId().equals(statementId))
			{
				return statementResponse.getResponse();
			}	
		}
		
		return  null;
	}


	public StatementResponseVO getStatementResponse(StatementVO statement){
		
		if (answers == null){
			return  null;
		}
		
		// Returns the list's own element, so changes made by the caller affect the session's
		// answers directly.
		for (StatementResponseVO statementResponse : answers){

			if (statementResponse.getStatement().getStatementId().equals(statement.getStatementId()))
			{
				return statementResponse;
			}	
		}
		
		return  null;
	}



	public Integer getSubPhase() {

		if (dbData != null && dbData.getSubPhase() != null) {return dbData.getSubPhase();}
		return subPhase;
	}


	public Integer getTad() {

		if (dbData != null && dbData.getTad() != null) { return dbData.getTad();}
		return tad;
	}


	public Integer getTas() {

		if (dbData != null && dbData.getTas() != null ) {return dbData.getTas();}
		return tas;
	}


	public Double getTemperature() {

		if (dbData != null && dbData.getTemperature() != null ) {return  dbData.getTemperature();}
		return temperature;
	}


	public int getValidation() {

		if (dbData != null) {return  dbData.getValidation();}
		return validation;
	}


	
	public String getVitalConstantUnit (String parameter){
		
		String unit = "";

		// Maps a localized label to its localized unit, and each check runs in turn. An unknown
		// label gives "", and the Fahrenheit unit text maps to itself. The parameter must not be
		// null.
		if (parameter.contentEquals(Utils.getText("unidad_temperatura_f"))) {
			unit = Utils.getText("unidad_temperatura_f");
		} 

		if (parameter.contentEquals(Utils.getText("texto_temperatura"))) {
			unit = Utils.getText("unidad_temperatura");
		}

		if (parameter.contentEquals(Utils.getText("texto_frecuencia_respiratoria"))) {
			unit = Utils.getText("unidad_fr");
		}

		if (parameter.contentEquals(Utils.getText("texto_tension_maxima"))) {
			unit = Utils.getText("unidad_tension");
		}

		if (parameter.contentEquals(Utils.getText("texto_tension_minima"))) {
			unit = Utils.getText("unidad_tension");
		}

		if (parameter.contentEquals(Utils.getText("texto_frecuencia_cardiaca"))) {
			unit = Utils.getText("unidad_fc");
		}

		if (parameter.contentEquals(Utils.getText("texto_glicemia"))) {
			unit = Utils.getText("unidad_gl");
		}

		if (parameter.contentEquals(Utils.getText("texto_saturacion"))) {
			unit = Utils.getText("unidad_sat");
		}

		if (parameter.contentEquals(Utils.getText("texto_saturacion"))) {
			unit = Utils.getText("unidad_sat");
		}
		
		return unit;
	}
	
	
	public String getVitalConstantsBrief(){
		
		String cad = "";

		// Uses the getters, so dbData's readings win. With imperial metrics the Celsius value is
		// converted before printing.
		if (getTemperature() != null) 
		{
			cad += Utils.getText("texto_temperatura") + " ";

			if (Utils.getLocaleMetrics().equals(EnumMetric.IMPERIAL))
			{ 
				cad += Utils.convertCelciusToFahrenheit(getTemperature()) 
						+ "\u00a0" + Utils.getText("unidad_temperatura_f")+ ", "; 
			}
			else 
			{ 
				cad += getTemperature()+ "\u00a0" + Utils.getText("unidad_temperatura") + ", " ; 
			}
		}

		if (getFr() != null ) 
		{ 
			cad += Utils.getText("texto_frecuencia_respiratoria") + " "; 
			cad += getFr() + "\u00a0" + Utils.getText("unidad_fr") + ", ";
		}

		if (getTas() != null){ 
			cad += Utils.getText("texto_tension_maxima") + " ";  
			cad += getTas() + "\u00a0" + Utils.getText("unidad_tension") + ", ";
		}

		if (getTad() != null){ 
			cad += Utils.getText("texto_tension_minima") + " "; 
			cad += getTad() + "\u00a0" + Utils.getText("unidad_tension") + ", ";
		}

		if (getFc() != null){
			cad += Utils.getText("texto_frecuencia_cardiaca") + " ";
			cad += getFc() + "\u00a0" + Utils.getText("unidad_fc") +  ", ";
		}
		
		if (getGl() != null) 
		{ 
			cad += Utils.getText("texto_glicemia") + " ";
			cad += getGl() + "\u00a0" + Utils.getText("unidad_gl") +  ", ";
		}
		
		if (getSat() != null) 
		{ 
			cad += Utils.getText("texto_saturacion") + " "; 			
			// Saturation is printed with no space between the value and its unit.
			cad += getSat() + Utils.getText("unidad_sat") + ", ";
		}

		// Every appended reading ends in ", ", which this removes. For example, temperature 37.5
		// and fc 80 on metric give "<temperature label> 37.5 <unit>, <fc label> 80 <unit>", with
		// no-break spaces before the units. With no readings the result is "".
		if (cad.length() > 1){
			cad = cad.substring(0, cad.length() -2);
		}
		
		return cad;
	}


	public String getWorkgroupId() {

		if (dbData != null && dbData.getWorkgroupId() != null ) {return dbData.getWorkgroupId();}
		return workgroupId;
	}


	public boolean hasConclusion(){
	
	
		// Reads the field, not getSessionConclusions(). Conclusions stored only in dbData count as
		// absent until something has loaded them.
		if (sessionConclusions == null || sessionConclusions.getResultDescription() == null || "".equals(sessionConclusions.getResultDescription())) { return false;}
		return true;
	}


	public boolean hasEdad() {

		// True when an age is known in either dbData or the field.
		if (dbData != null && dbData.getAge() != null) {return  (dbData.getAge() == null ? false : true) ;}
		return (age == null ? false : true);
	}


	public boolean hasInputValidation(){
		
		getInputValidation();
		// Boolean.TRUE.equals treats a null validation flag as false. There must also be at least
		// one recognition or recommendation.
		return Boolean.TRUE.equals(getInputValidation()) && (
				(getInputRecognition() != null && getInputRecognition().size() > 0) 
					||
				(getInputRecommendation() != null && getInputRecommendation().size() > 0)) ;
	}

	
	
	public boolean hasNextAnswer(){

		// With a stored next statement, the JSON is parsed through getNextStatement. Either way
		// the result is true only when that statement carries an id.
		if (dbData != null && dbData.getNextStatement() != null) {return  (dbData.getNextStatement() == null  || getNextStatement() == null || getNextStatement().getStatementId() == null ) ? false : true;}
		return (   nextStatement == null || nextStatement.getStatementId() == null ) ? false : true;
	}


	public boolean hasNonSentStatements() {
		
		// Without answers in memory it reports nothing unsent, even if dbData holds answers.
		if ( answers == null) return false;
		return answers.hasNonSentStatements();
	}

	
	public boolean hasReason() {

		// A reason made only of whitespace counts as missing.
		if (dbData != null && dbData.getReason() != null) {return  (dbData.getReason() == null || dbData.getReason().trim().equalsIgnoreCase("")) ? false : true;}
		return (reason == null || reason.trim().equalsIgnoreCase("")) ? false : true;
	}


	public boolean hasSex() {

		if (dbData != null && dbData.getSex() != null ){return (dbData.getSex() == null ? false : true);}
		// When dbData has no sex, the field counts only if it is set and not UNKNOWN.
		return (sex == null || sex == Sex.UNKNOWN ) ? false : true;
	}


	public boolean hasValidConclusion(){
	
		// Needs a non-empty result description, at least one conclusion and the result flag all
		// together.
		if (hasConclusion() && 
				sessionConclusions.getSessionConclusions() != null && 
				sessionConclusions.getSessionConclusions().size() > 0 &&
					sessionConclusions.isHasResult()){
			
			return true;
		}
	
		return false;
	}

	
	public Boolean isActive() {

		if (dbData != null && dbData.getActive() != null ) { return dbData.getActive();}
		return active;
	}

	
	public boolean isMinimumInfo() {

		// Combines the three checks above: sex, age and a non-blank reason.
		return hasSex() && hasEdad() && hasReason();
	}



	public Integer isValidated() {

		if (dbData != null && dbData.getValidated() != null ) { return dbData.getValidated();}
		return validated;
	}

	
	public Boolean isVisible() {

		if (dbData != null && dbData.getVisible() != null  ) return dbData.getVisible();
		return visible;
	}

	
	@Override
	public void loadDataFromService(String service, Object object)
			throws SQLException, JSONException {

		// The base class parses first. Its error state ends the method before any session data is
		// touched.
		super.loadDataFromService(service, object);

		if (hasError()) { return; }
		if (object instanceof String){

			if (WebServiceType.WEBSERVICE_SESSION_INFO_HTML.equals(service)){
				// Stored only in the field. getSessionInfoHtml still prefers a value already in
				// dbData.
				sessionInfoHtml = (String) object;
			} 
		}
		else if (object instanceof JSONObject)
		{
			JSONObject jsonObject = (JSONObject) object;

			if (WebServiceType.WEBSERVICE_NEW_SESSION.equals(service) || WebServiceType.WEBSERVICE_REVERTSTATEMENT.equals(service)
					){ //cuando recibimos el session id

				// The inner "session" object is passed back with a null service. In that call
				// neither named service matches, so it ends in loadSessionInfo with a null service
				// name.
				loadDataFromService(null, jsonObject.getJSONObject("session"));
				
			} 
			else if (WebServiceType.WEBSERVICE_SIGUIENTE_PREGUNTA.equals(service)){ //cuando recibimos una pregunta
	
				// Same unwrapping as above. A "toast" object in the reply is then shown using the
				// app context.
				loadDataFromService(null, jsonObject.getJSONObject("session"));
				
				if (!jsonObject.isNull("toast")){
					
					JSONObject jsonToast = jsonObject.getJSONObject("toast");
					
					ToastVO toastVO = new ToastVO(MediktorCoreApp.getInstance().getAppContext());
					toastVO.loadDataFromService(null, jsonToast);
					String msg = toastVO.getMessage();
					toastVO.setDuration(toastVO.getDuration());
					toastVO.showToast(msg);
				}

			} 
			else {
				// Other services pass the whole object, and loadSessionInfo finds or falls back to
				// the session itself.
				loadSessionInfo(jsonObject, service);
			}
		}
	}    

	
	/**
	 * 
	 * Loads session info: session and questions
	 * @param jsonObj
	 * @param service
	 * @throws SQLException
	 * @throws JSONException
	 */
	private void loadSessionInfo(JSONObject jsonObj, String service)
			throws SQLException, JSONException {

		// Accepts either a wrapper with a "session" object or the session object itself.
		JSONObject jsonSession = !jsonObj.isNull("session") 	? jsonObj.getJSONObject("session") : null;

		if (jsonSession == null)	{ jsonSession = jsonObj; }

		sessionId = !jsonSession.isNull("sessionId") ? jsonSession.getString("sessionId")	: null;

		// The record must be in place before any setter below runs. Otherwise the setters would
		// only fill the fields. An existing stored session lends its record, and an unknown id
		// gets a fresh record from SessionBO carrying this id.
		SessionVO s = MediktorCoreApp.getBO(SessionBO.class).getSessionById(sessionId);

		if (s != null) { dbData = s.dbData; } 
		else {
			dbData = MediktorCoreApp.getBO(SessionBO.class).getNewSessionData();
			setSessionId(sessionId);
		}

		try{
			Log.i("jsonpower",  jsonObj.toString());

			// A missing phase gives null, and the int setter's unboxing then throws. The empty
			// catch swallows this, so subPhase is skipped too and dbData keeps its earlier values
			// for both.
			phase = !jsonSession.isNull("phase") ? jsonSession.getInt("phase") : null;
			setPhase(phase);

			subPhase = !jsonSession.isNull("subPhase") ? jsonSession.getInt("subPhase") : null;
			setSubPhase(subPhase);		
		}  
		catch (Exception e){}

		// The JSON date is read as epoch milliseconds.
		date = !jsonSession.isNull("date") ? new Date(jsonSession.getLong("date"))	: null;
		setDate(date);

		reason = !jsonSession.isNull("reason") ? jsonSession.getString("reason") : null;
		setReason(reason);

		validation = !jsonSession.isNull("validation") ? jsonSession.getInt("validation")	: 0;
		setValidation(validation); 

		// isActive is applied only when present, so an omitted flag leaves the previous value.
		if (!jsonSession.isNull("isActive")) { setActive(jsonSession.getBoolean("isActive")); }

		// Replaces the in-memory answers entirely with the server's list. setAnswers then stores
		// that list as JSON in dbData.
		answers= new StatementResponseVL();

		JSONArray jsonArray = (!jsonSession.isNull("answers") ? jsonSession.getJSONArray("answers") : null);

		answers.loadDataFromService(service, jsonArray);
		setAnswers(answers);

		// A local reading is cleared, in both the field and dbData, when the server echoes the
		// same value. For example, a local tas of 120 with server tas 120 becomes null. A server
		// value of 130, or none, keeps 120.
		if (tas != null && getTas().equals(!jsonSession.isNull("tas") ? (Integer) jsonSession.getInt("tas") : null)) { setTas(null);	}
		if (tad != null && getTad().equals(!jsonSession.isNull("tad") ? (Integer) jsonSession.getInt("tad") : null)) { setTad(null);	}
		if (fc != null && getFc().equals(!jsonSession.isNull("fc") ? (Integer) jsonSession.getInt("fc") : null)) { setFc(null);	}
		if (gl != null && getGl().equals(!jsonSession.isNull("gl") ? (Integer) jsonSession.getInt("gl") : null)) { setGl(null); }
		if (sat != null && getSat().equals(!jsonSession.isNull("sat") ? (Integer) jsonSession.getInt("sat") : null)) { setSat(null); }
		if (fr != null && getFr().equals(!jsonSession.isNull("fr") ? (Integer) jsonSession.getInt("fr") : null)) { setFr(null); }

		JSONObject jsonSessionFinalConclusion = (!jsonSession.isNull("validationSessionConclusion") ? jsonSession
				.getJSONObject("validationSessionConclusion") : null);

		// The parsed conclusion goes into the field, while dbData stores the server's raw JSON
		// text.
		if (jsonSessionFinalConclusion != null) {

			SessionConclusionVO sessionFinalConclusion = new SessionConclusionVO();
			sessionFinalConclusion.loadDataFromService(service, jsonSessionFinalConclusion);

			String str = jsonSessionFinalConclusion.toString();
			String newStr = sessionFinalConclusion.toJsonString();
			
			setSessionFinalConclusionJsonString(jsonSessionFinalConclusion.toString());
			this.sessionFinalConclusion = sessionFinalConclusion;
			
		} else {
			SessionConclusionVO sessionFinalConclusion = new SessionConclusionVO();
			// The null setter leaves any string already stored in dbData unchanged.
			setSessionFinalConclusion(null);
		}

		// loadRecognitionData marks every answer as sent, so it must run after the answers are
		// rebuilt above. Each loader fills a field, and the setter that follows writes it into
		// dbData as JSON.
		loadRecognitionData(jsonSession, service);
		setInputRecognition(inputRecognition);

		loadRecommendationData(jsonSession, service);
		setInputRecommendation(inputRecommendation);

		loadNextQuestionData(jsonSession, service);
		setNextStatement(nextStatement);
		
		// Persists the updated session through SessionBO.
		save();

	}


	/**
	 * 
	 * @param jsonSession
	 * @param service
	 * @throws SQLException
	 * @throws JSONException
	 */
	public void loadNextQuestionData(JSONObject jsonSession, String service)
			throws SQLException, JSONException {
		
		// A missing percentage stores null. The next statement and conclusions are always replaced
		// with new objects, even when their keys are absent.
		finalizationPercentage = !jsonSession.isNull("finalizationPercentage") ? (Integer) jsonSession.getInt("finalizationPercentage") : null;
		setFinalizationPercentage(finalizationPercentage);

		StatementVO statement = new StatementVO();
		statement.loadDataFromService(service, (!jsonSession.isNull("nextStatement")) ? jsonSession.getJSONObject("nextStatement") : null);
		nextStatement = statement;
		
		SessionConclusionsVO vl = new SessionConclusionsVO();
		vl.loadDataFromService(service,(!jsonSession.isNull("sessionConclusions")) ? jsonSession.getJSONObject("sessionConclusions") : null);
		sessionConclusions = vl;
		// Only the conclusions are written into dbData here. When this method is called directly,
		// nextStatement stays in memory until setNextStatement runs.
		setSessionConclusions(sessionConclusions);

	}
	
	
	/**
	 * 
	 * @param jsonObject
	 * @param service
	 * @throws SQLException
	 * @throws JSONException
	 */
	public void loadRecognitionData(JSONObject jsonObject, String service)
			throws SQLException, JSONException {

		inputRecognition = new StatementResponseVL();
		// Reads the same "answers" array as the session answers. It keeps only the entries whose
		// source is not 0, so an empty or absent array gives an empty list.
		JSONArray jsonArrayInputRecognition = ((!jsonObject.isNull("answers")) ? jsonObject.getJSONArray("answers") : null);


        //retrieve answers recognition
		if (jsonArrayInputRecognition != null) {
			for (int i = 0; i < jsonArrayInputRecognition.length(); i++) {
				
				JSONObject jsonRecognition = jsonArrayInputRecognition.getJSONObject(i);
				StatementResponseVO response = new StatementResponseVO();
				response.loadDataFromService(service, jsonRecognition);
				
				if (response.getAnswerSource() != 0){ inputRecognition.add(response); }
			}
		}
		
		// Flags every in-memory answer as sent. The answers field must already be non-null when
		// this runs.
		answers.setAllSent();
	}


	
	/**
	 * 
	 * @param jsonSession
	 * @param service
	 * @throws SQLException
	 * @throws JSONException
	 */
	public void loadRecommendationData(JSONObject jsonSession, String service)
			throws SQLException, JSONException {
		
		// Starts empty on each call, so an absent "inputRecommendation" array leaves no
		// recommendations.
		inputRecommendation = new StatementVL();
		JSONArray jsonArrayInputRecommendation = (!jsonSession.isNull("inputRecommendation")) ? jsonSession
				.getJSONArray("inputRecommendation") : null;

		if (jsonArrayInputRecommendation != null){
			
			for (int i = 0; i < jsonArrayInputRecommendation.length(); i++) {
				JSONObject jsonRecommendation = jsonArrayInputRecommendation.getJSONObject(i);
				StatementVO ipr = new StatementVO();
				ipr.loadDataFromService(service, jsonRecommendation);
				inputRecommendation.add(ipr);
			}
		}
	}

	
	public void save() {
		MediktorCoreApp.getBO(SessionBO.class).saveSession(this);
		
	}

	
	public void saveNewSessionData(){
		
		// Stores this object as JSON under the key that readNewSessionData reads.
		Utils.saveToSharedPreferencesAsJSON(this, "newSession"); 
	}

	
	@Override
	public void saveToFile() {
		super.saveToFile();

	}


	public void setActive(boolean active) {

		// The write-through pattern: the record is updated when attached, and the field is always
		// updated. Most setters below do the same.
		if (dbData != null){  dbData.setActive(active); }
		this.active = active;
		
	}


	public void setAge(Integer age) {

		if (dbData != null){  dbData.setAge(age); }
		this.age = age;
	}

	
	public void setAllNotSent() {

		// Only answers already in memory are affected.
		if (answers != null){  answers.setAllNotSent(); }
	}


	public void setAlt(Integer val) {

		if (dbData != null){  dbData.setAlt(val); }
		this.alt = val;
	}

	
	public void setAnswer(StatementResponseVO statementResp) {

		if (answers == null){
			answers = new StatementResponseVL();
		}

		// Marks the incoming answer as unsent. It then drops the first answer with the same
		// statement id and appends the new one, so [A, B, C] with a new B becomes [A, C, B].
		// dbData's JSON changes only through setAnswers.
		statementResp.setSentToServer(false);
		
		for (int i = 0; i < answers.size(); i ++){

			StatementResponseVO stat= answers.get(i);

			if (stat.getStatement().getStatementId().equals(statementResp.getStatement().getStatementId()))
			{
				answers.remove(i);
				break;
			}
		}
		
		answers.add(statementResp);
	}

	
	public void setAnswerListValues(StatementResponseVL statementResponseList){

		// Merges each entry in order through setAnswerValues.
		for (StatementResponseVO statementResp : statementResponseList) {

			setAnswerValues(statementResp);
		}

	}

	
	public void setAnswerToAll(StatementResponseEnum answer) {

		if (answers == null){
			answers = new StatementResponseVL();
		}

		// Changes only the response. Each answer's sent flag is left as it was.
		for(StatementResponseVO statementResp : answers){
			statementResp.setResponse(answer);
		}
	}

	
	public void setAnswerValues(StatementResponseVO statementResponse){

		if (answers == null){
			answers = new StatementResponseVL();
		}
		
		// A match is updated in place and keeps its position, and its source, response and
		// responsible id are copied. Without a match, the incoming object is appended with its
		// sent flag unchanged.
		for (int i = 0; i < answers.size(); i ++){

			StatementResponseVO stat1 = answers.get(i);

			if (stat1.getStatement().getStatementId().equals(statementResponse.getStatement().getStatementId()))
			{
				stat1.setAnswerSource(statementResponse.getAnswerSource());
				stat1.setResponse(statementResponse.getResponse());
				stat1.setResponsibleStatementId(statementResponse.getResponsibleStatementId());
				stat1.setSentToServer(false);

				return;
			}
		}
		
		answers.add(statementResponse);
		
	}

	
	public void setAnswers(StatementResponseVL answers) {
		
		// Needs a non-null list when a record is attached. The same list object is kept, so later
		// in-place edits reach the field but not dbData's JSON until this is called again.
		if (dbData != null){  dbData.setAnswers(answers.toJsonString()); }
		this.answers = answers;
	}

	
	public void setCheckfitfc(Boolean checkfitfc) {
		this.checkfitfc =  checkfitfc;
	}


	public void setCip(String cip) {
		if (dbData != null){  dbData.setCip(cip);}
		this.cip = cip;
	}


	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}


	public void setDate(Date date) {
		if (dbData != null){  dbData.setDate(date);}
		this.date = date;
	}


	public void setDbData(SessionDO dbData) {
		this.dbData = dbData;
		// Copies the record's id into the field. Fields already parsed from an earlier record,
		// such as the answers, are kept.
		if (this.dbData != null && this.dbData.getSessionId() != null) {
			setSessionId(this.dbData.getSessionId());
		}
	}


	public void setFc(Integer fc) {
		if (dbData != null){  dbData.setFc(fc);}
		this.fc = fc;
	}


	public void setFinalizationPercentage(Integer finalizationPercentage) {
		if (dbData != null){  dbData.setFinalizationPercentage(finalizationPercentage); }
		this.finalizationPercentage = finalizationPercentage;
	}


	public void setForcedfc(Boolean forcedfc) {
		this.forcedfc = forcedfc;
	}


	public void setFr(Integer value) {
		if (dbData != null){  dbData.setFr(value); }
		this.fr = value;
	}


	public void setGl(Integer gl) {
		if (dbData != null){  dbData.setGl(gl); }
		this.gl = gl;
	}


	
	public void setInputRecognition(StatementResponseVL inputRecognition) {

		// With a record attached, only the JSON is written and the field is left as it is.
		// loadSessionInfo fills the field beforehand through loadRecognitionData.
		if (dbData != null){  dbData.setInputRecognition(inputRecognition.toJsonString()); }
		else {
			this.inputRecognition = inputRecognition;
		}
	}


	public void setInputRecommendation(StatementVL inputRecommendation) {

		// Same rule as setInputRecognition: the record gets the JSON, and the field is assigned
		// only when there is no record.
		if (dbData != null){  dbData.setInputRecommendation(inputRecommendation.toJsonString()); }
		else{
			this.inputRecommendation = inputRecommendation;
		}
	}


	public void setInputValidation(Boolean inputValidation) {
		if (dbData != null){  dbData.setInputValidation(inputValidation); }
		this.inputValidation = inputValidation;
	}


	public void setKnowledgePercentage(Integer  knowledgePercentage) {
		if (dbData != null){  dbData.setKnowledgePercentage(knowledgePercentage);}
		this.knowledgePercentage = knowledgePercentage;
	}
	
	
	public void setLastEdited(long lastEdited) {
		if (dbData != null){  dbData.setLastEdited(lastEdited); }
		this.lastEdited = lastEdited;
	}

	
	public void setLastOperation(Object object) {
		this.lastOperation = object;
	}


	public void setName(String name) {
		if (dbData != null){  dbData.setName(name); }
		this.name = name;
	}


	public void setNextStatement(StatementVO nextStatement) {
		// Needs a non-null statement when a record is attached, since its JSON is written there.
		if (dbData != null){  dbData.setNextStatement(nextStatement.toJsonString()); }
		this.nextStatement = nextStatement;
	}


	public void setPes(Integer pes) {
		if (dbData != null){  dbData.setPes(pes); }
	}


	/**
	 * Takes an int, so a null Integer argument throws during unboxing before the body runs.
	 */
	public void setPhase(int phase) {
		if (dbData != null){  dbData.setPhase(phase); } 
		this.phase  = phase;
	}


	public void setReason(String reason) {
		if (dbData != null){  dbData.setReason(reason); }
		this.reason = reason;
	}


	public void setSat(Integer sat) {
		if (dbData != null){  dbData.setSat(sat); }
		this.sat = sat;
	}

	
	public void setSessionConclusions(SessionConclusionsVO sessionConclusions) {
		
		// The conclusions must be non-null when a record is attached.
		if (dbData != null){  dbData.setSessionConclusions(sessionConclusions.toJsonString()); }
		this.sessionConclusions = sessionConclusions;
	}


	public void setSessionFinalConclusion(SessionConclusionVO sessionFinalConclusion) {
		
		if (dbData != null){  
			
			// A null conclusion clears only the field, and dbData keeps whatever string it held.
			if(sessionFinalConclusion != null)
				dbData.setSessionFinalConclusion(sessionFinalConclusion.toJsonString()); 
		}
		this.sessionFinalConclusion = sessionFinalConclusion;
	}
	
	public void setSessionFinalConclusionJsonString(String jsonString) {
		
		// Writes the raw JSON to dbData only. A conclusion already parsed into the field is not
		// replaced.
		if (dbData != null){ dbData.setSessionFinalConclusion(jsonString); }
	}


	public void setSessionId(String sessionId) {
		if (dbData != null){  dbData.setSessionId(sessionId);}
		this.sessionId = sessionId;
	}

	
	public void setSessionInfoHtml(String sessionInfoHtml) {

		if (dbData != null){  dbData.setSessionInfoHtml(sessionInfoHtml); }
		this.sessionInfoHtml = sessionInfoHtml;
	}


	public void setSex(Sex sex) {
		if (dbData != null){  dbData.setSex( sex); }
		this.sex = sex;
	}

	
	public void setSimilarityVariantList(
			RelatedSimilarityVariantVL similarityVariantList) {
		
		if (dbData != null){  dbData.setSimilarityVariantList(similarityVariantList.toJsonString());}
		this.similarityVariantList = similarityVariantList;
	}


	public void setStart(Boolean start) {

		// As with the input setters, the field is set only when there is no record. getStart then
		// reads the record's value.
		if (dbData != null){ dbData.setStart(start); }
		else{
			this.start = start;
		}
	}

	
	
	public void setStatementAnswer(StatementResponseVO statementResp) {

		if (answers == null){
			answers = new StatementResponseVL();
		}
		
		// Unlike setAnswerValues, only the response is copied into an existing answer. A new one
		// is appended unchanged.
		for(StatementResponseVO statement : answers){
			if (statement.getStatement().getStatementId().equals(statementResp.getStatement().getStatementId())){
				statement.setResponse(statementResp.getResponse());
				statement.setSentToServer(false);
				return;
			}
		}
		
		answers.add(statementResp);
	}


	/**
	 * 
	 * @param statement
	 * @param response
	 */
	public void setStatementAnswer(StatementVO statement, StatementResponseEnum response) {

		if (answers == null) {
			answers = new StatementResponseVL();
		}

		// Updates the response of the first answer with this statement id and flags it unsent.
		// Otherwise it appends a new answer built from the statement.
		for (StatementResponseVO resp : answers) {
			if (resp.getStatement().getStatementId().equals(statement.getStatementId())) {
				resp.setResponse(response);
				resp.setSentToServer(false);
				return;
			}
		}
		
		answers.add(new StatementResponseVO(statement, response));
	}


	/**
	 * Sets / adds a answer to the current session
	 * 
	 * @param statementId
	 * @param response
	 */
	public void setStatementAnswer(String statementId, StatementResponseEnum response) {

		if (answers == null) {
			answers = new StatementResponseVL();
		}

		// Same lookup as the overload above, but matched by id alone. A new answer is built from
		// the id when none matches.
		for (StatementResponseVO resp : answers) {
			if (resp.getStatement().getStatementId().equals(statementId)) {
				resp.setResponse(response);
				resp.setSentToServer(false);
				return;
			}
		}

		answers.add(new StatementResponseVO(statementId, response));
	}


	public void setSubPhase(int subPhase) {

		// Takes an int, so, as with setPhase, a null Integer argument throws before dbData is
		// touched.
		if (dbData != null){ dbData.setSubPhase(subPhase); }
		this.subPhase  = subPhase;
	}


	public void setTad(Integer tad) {
		if (dbData != null){  dbData.setTad(tad); }
		this.tad = tad;
	}


	public void setTas(Integer tas) {

		if (dbData != null){ dbData.setTas(tas); }
		this.tas = tas;
	}


	public void setTemperature(Double temperature) {
		if (dbData != null){  dbData.setTemperature(temperature);}
		this.temperature  = temperature;
	}


	public void setValidated(Integer v) {
		if (dbData != null){ dbData.setValidated(v);}
		this.validated = v;
	}


	public void setValidation(int i) {
		if (dbData != null){  dbData.setValidation(i); }
		this.validation = i;
	}


	public void setVisible(boolean visible) {
		if (dbData != null){  dbData.setVisible(visible); }
		this.visible = visible;
	}


	public void setWorkgroupId(String workgroupId) {
		if (dbData != null){  dbData.setWorkgroupId(workgroupId); }
		this.workgroupId  = workgroupId;
	}
		
}
