/*
 * Models one session as an ORMLite row. It holds personal data such as name, sex, age, height and
 * temperature, phase and sub-phase numbers, statements, answers and conclusions kept as strings,
 * several nullable integer measures, and status flags. Most columns use boxed types, so a missing
 * value is stored as null rather than 0 or false. The accessors are plain pass-throughs with no
 * checks. lastOperation and dbData have no @DatabaseField, so ORMLite neither saves nor loads
 * them, and they exist only on the in-memory object.
 */
package com.zenrolia.mediktor.lib.model.data;

import com.j256.ormlite.field.DatabaseField;
import com.zenrolia.mediktor.lib.model.support.Sex;

import java.util.Date;

public class SessionDO {

    /**
     * Generated by the database on insert, and an unsaved object reads 0. setId also lets callers
     * write it directly.
     */
    @DatabaseField(generatedId = true)
    public int id;

    /**
     * Only sessionId, validated, date, lastEdited, active and visible are indexed. Queries on any
     * other column get no index.
     */
    @DatabaseField
    public String name;

    /**
     * Stored by the Sex constant's name, so renaming a constant stops older rows from mapping back
     * to a value.
     */
    @DatabaseField
    public Sex sex;

    @DatabaseField
    public Integer age;

    @DatabaseField
    public String inputRecognition;

    @DatabaseField
    public String inputRecommendation;

    /**
     * Indexed but not unique. Two rows may share a sessionId, and only the generated id tells them
     * apart.
     */
    @DatabaseField(index = true)
    public String sessionId;

    /**
     * validated (a nullable, indexed Integer), inputValidation (a nullable Boolean) and validation
     * (a primitive int) are three separate columns. Setting one never updates the others, and only
     * validation can never be null.
     */
    @DatabaseField(index = true)
    public Integer validated;

    /**
     * Held as a single string column, so any list must be encoded into text by the caller. The
     * class neither parses nor checks it, and the same applies to answers, obligatoryAnswers and
     * sessionConclusions.
     */
    @DatabaseField
    public String similarityVariantList;

    @DatabaseField
    public Integer phase;

    @DatabaseField
    public Integer subPhase;

    @DatabaseField
    public String nextStatement;

    @DatabaseField
    public String reason;

    /**
     * knowledgePercentage and finalizationPercentage accept any Integer or null, because the
     * setters apply no range.
     */
    @DatabaseField
    public Integer knowledgePercentage;

    @DatabaseField
    public String conclusion;

    @DatabaseField
    public String sessionFinalConclusion;

    @DatabaseField
    public String obligatoryAnswers;

    @DatabaseField
    public String sessionInfoHtml;

    /**
     * The fields from alt through tas, and sat below, are nullable Integer columns that are stored
     * and returned unchanged. As with the other boxed fields, null means no value was set.
     */
    @DatabaseField
    public Integer alt;

    @DatabaseField
    public Integer tad;

    @DatabaseField
    public Integer fc;

    @DatabaseField
    public Integer gl;

    @DatabaseField
    public Integer pes;

    @DatabaseField
    public Integer fr;

    @DatabaseField
    public Integer tas;

    @DatabaseField
    public String sessionConclusions;

    @DatabaseField
    public Integer sat;

    @DatabaseField
    public Integer finalizationPercentage;

    @DatabaseField(index = true)
    public Date date;

    @DatabaseField
    public String cip;

    /**
     * A primitive long, so a session never given an edit stamp stores 0.
     */
    @DatabaseField(index = true)
    public long lastEdited;

    @DatabaseField
    public String answers;

    /**
     * Double rather than double, so a missing measurement stays null. Unboxing a null from
     * getHeight or getTemperature into a double throws a NullPointerException.
     */
    @DatabaseField
    public Double height;

    @DatabaseField
    public Double temperature;

    /**
     * active, start and visible are Boolean objects and can be true, false or null. A check such
     * as if (getActive()) throws when the value is null.
     */
    @DatabaseField(index = true)
    public Boolean active;

    @DatabaseField
    public Boolean start;

    @DatabaseField(index = true)
    public Boolean visible;

    @DatabaseField
    public String workgroupId;

    @DatabaseField
    public Boolean inputValidation;

    @DatabaseField
    public int validation;

    public transient Object lastOperation;

    public SessionDO dbData;

    public Boolean getActive() {
        return active;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getAlt() {
        return alt;
    }

    public String getAnswers() {
        return answers;
    }

    public String getCip() {
        return cip;
    }

    public String getConclusion() {
        return conclusion;
    }

    public Date getDate() {
        return date;
    }

    public SessionDO getDbData() {
        return dbData;
    }

    public Integer getFc() {
        return fc;
    }

    public Integer getFinalizationPercentage() {
        return finalizationPercentage;
    }

    public Integer getFr() {
        return fr;
    }

    public Integer getGl() {
        return gl;
    }

    public Double getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getInputRecognition() {
        return inputRecognition;
    }

    public String getInputRecommendation() {
        return inputRecommendation;
    }

    public Boolean getInputValidation() {
        return inputValidation;
    }

    public Integer getKnowledgePercentage() {
        return knowledgePercentage;
    }

    public long getLastEdited() {
        return lastEdited;
    }

    public Object getLastOperation() {
        return lastOperation;
    }

    public String getName() {
        return name;
    }

    public String getNextStatement() {
        return nextStatement;
    }

    public String getObligatoryAnswers() {
        return obligatoryAnswers;
    }

    public Integer getPes() {
        return pes;
    }

    public Integer getPhase() {
        return phase;
    }

    public String getReason() {
        return reason;
    }

    public Integer getSat() {
        return sat;
    }

    public String getSessionConclusions() {
        return sessionConclusions;
    }

    public String getSessionFinalConclusion() {
        return sessionFinalConclusion;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionInfoHtml() {
        return sessionInfoHtml;
    }

    public Sex getSex() {
        return sex;
    }

    public String getSimilarityVariantList() {
        return similarityVariantList;
    }

    public Boolean getStart() {
        return start;
    }

    public Integer getSubPhase() {
        return subPhase;
    }

    public Integer getTad() {
        return tad;
    }

    public Integer getTas() {
        return tas;
    }

    public Double getTemperature() {
        return temperature;
    }

    public Integer getValidated() {
        return validated;
    }

    public int getValidation() {
        return validation;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getWorkgroupId() {
        return workgroupId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAlt(Integer alt) {
        this.alt = alt;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDbData(SessionDO dbData) {
        this.dbData = dbData;
    }

    public void setFc(Integer fc) {
        this.fc = fc;
    }

    public void setFinalizationPercentage(Integer finalizationPercentage) {
        this.finalizationPercentage = finalizationPercentage;
    }

    public void setFr(Integer fr) {
        this.fr = fr;
    }

    public void setGl(Integer gl) {
        this.gl = gl;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputRecognition(String inputRecognition) {
        this.inputRecognition = inputRecognition;
    }

    public void setInputRecommendation(String inputRecommendation) {
        this.inputRecommendation = inputRecommendation;
    }

    public void setInputValidation(Boolean inputValidation) {
        this.inputValidation = inputValidation;
    }

    public void setKnowledgePercentage(Integer knowledgePercentage) {
        this.knowledgePercentage = knowledgePercentage;
    }

    public void setLastEdited(long lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setLastOperation(Object lastOperation) {
        this.lastOperation = lastOperation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextStatement(String nextStatement) {
        this.nextStatement = nextStatement;
    }

    public void setObligatoryAnswers(String obligatoryAnswers) {
        this.obligatoryAnswers = obligatoryAnswers;
    }

    public void setPes(Integer pes) {
        this.pes = pes;
    }

    public void setPhase(Integer phase) {
        this.phase = phase;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSat(Integer sat) {
        this.sat = sat;
    }

    public void setSessionConclusions(String sessionConclusions) {
        this.sessionConclusions = sessionConclusions;
    }

    public void setSessionFinalConclusion(String sessionFinalConclusion) {
        this.sessionFinalConclusion = sessionFinalConclusion;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionInfoHtml(String sessionInfoHtml) {
        this.sessionInfoHtml = sessionInfoHtml;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setSimilarityVariantList(String similarityVariantList) {
        this.similarityVariantList = similarityVariantList;
    }

    public void setStart(Boolean start) {
        this.start = start;
    }

    public void setSubPhase(Integer subPhase) {
        this.subPhase = subPhase;
    }

    public void setTad(Integer tad) {
        this.tad = tad;
    }

    public void setTas(Integer tas) {
        this.tas = tas;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public void setValidated(Integer validated) {
        this.validated = validated;
    }

    public void setValidation(int validation) {
        this.validation = validation;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setWorkgroupId(String workgroupId) {
        this.workgroupId = workgroupId;
    }

}
