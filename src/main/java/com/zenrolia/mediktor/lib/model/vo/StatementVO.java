/*
 * Holds one question received from the service, together with the answers nested under it, and
 * loadDataFromService fills it from a JSON object. Parsing reads the scalar fields, always
 * rebuilds the media list, and rebuilds the nested answer list only for question types above 1.
 * Each nested answer may carry its own StatementVO, so the loaded data forms a tree.
 * getMaxSelected checks the multi-answer limits against the answer count, getQuestionTypeEnum maps
 * the numeric type with a fixed override set, and isStatementIdChildOfStatement searches the tree
 * by id.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.enums.QuestionType;
import com.zenrolia.mediktor.lib.model.vl.MediaFileVL;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatementVO extends GenericVO {
    public String statementId;
    public String description;
    public String descriptionShort;
    public String step;
    public Integer questionType;
    public Integer multiAnswerMinCount;
    public Integer multiAnswerMaxCount;
    public List<String> images;
    public Boolean hasDescriptionExtended;
    /**
     * Starts non-null so getMaxSelected and the tree search can use it before any load; loading
     * replaces it only when questionType is above 1.
     */
    public StatementResponseVL innerStatementList = new StatementResponseVL();
    public MediaFileVL mediaFileVL;
    /**
     * Filled by loading only when the JSON sets hasDescriptionExtended to true.
     */
    public String descriptionExtended;

    public StatementVO(String statementId){
        this.statementId = statementId;
    }

    public StatementVO(){

    }

    @Override
    public String getId() {
        return this.statementId;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionExtended() {
        return descriptionExtended;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public Boolean getHasDescriptionExtended() {
        return hasDescriptionExtended;
    }

    public List<String> getImages() {
        return images;
    }

    public StatementResponseVL getInnerStatementList() {
        return innerStatementList;
    }

    /**
     * Returns the maximum number of answers that may be selected, or null when the limits don't
     * fit together. With 5 inner answers: max 3 and min 1 gives 3; max 3 and min 4 gives null; max
     * 6 gives null; max 3 with no min gives 3. Every outcome except a valid max with a valid min,
     * or a missing max, passes this statement's JSON to Utils.crashlitycsException.
     */
    public Integer getMaxSelected(){
        if (getMultiAnswerMaxCount() == null){
            return null;
        }
        if (getMultiAnswerMaxCount() >= 0 && getMultiAnswerMaxCount() <= getInnerStatementList().size()){
            if (getMultiAnswerMinCount() != null){
                if (getMultiAnswerMaxCount() >= getMultiAnswerMinCount()){
                    return getMultiAnswerMaxCount();
                }
            }
            else{
                // A missing minimum is reported, but the maximum is still accepted.
                Utils.crashlitycsException(new Exception(this.toJsonString()));
                return getMultiAnswerMaxCount();
            }
        }
        // Inconsistent limits: report them and give no maximum
        Utils.crashlitycsException(new Exception(this.toJsonString()));
        return null;
    }

    public MediaFileVL getMediaFileVL() {
        return mediaFileVL;
    }

    public Integer getMultiAnswerMaxCount() {
        return multiAnswerMaxCount;
    }

    public Integer getMultiAnswerMinCount() {
        return multiAnswerMinCount;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    /**
     * Six fixed statement ids always map to DEFAULT_YES_NO, whatever their stored questionType.
     * Any other statement, including one with a null id, has its numeric questionType converted by
     * QuestionType.valueOf.
     */
    public QuestionType getQuestionTypeEnum(){
        if (this.getStatementId() != null && ((this.getStatementId().equals("3fdc4341-78b7-483a-bc2d-c810f27ff07c"))
                || (this.getStatementId().equals("dff6f6c6-044f-4eae-b216-8404926bf8b1"))
                || (this.getStatementId().equals("a3a2e50e-6c91-415e-ae4c-5686a3097947"))
                || (this.getStatementId().equals("430c31fe-de83-4b7e-a18e-0988af7f0916"))
                || (this.getStatementId().equals("72e26996-21f7-40b0-a3c9-3c15e2062b13"))
                || (this.getStatementId().equals("500fede9-5c19-4fed-997c-eea2bf92af5b")))){
            return QuestionType.DEFAULT_YES_NO;
        }
        else{
            return QuestionType.valueOf(this.getQuestionType());
        }
    }

    public String getStatementId() {
        return statementId;
    }

    public String getStep() {
        return step;
    }

    /**
     * Depth-first search that is true when this statement's id equals the argument, or when any
     * statement nested in an inner answer matches at any depth. A null argument never equals a
     * non-null id, so it yields false; answers without a statement are skipped.
     */
    public boolean isStatementIdChildOfStatement(String statementId){
        if (this.getStatementId() != null && this.getStatementId().equals(statementId)){
            return true;
        }
        else{
            if (getInnerStatementList() != null){
                for (StatementResponseVO statementResponseVO : getInnerStatementList()){
                    if (statementResponseVO.getStatement() != null) {
                        if (statementResponseVO.getStatement().isStatementIdChildOfStatement(statementId)) {
                            return true;
                        }
                    }
                }
            }
            else{
                return false;
            }
        }
        return false;
    }

    @Override
    public void loadDataFromService(String where, Object object) throws SQLException, JSONException {
        // The base class parses first; if it flags an error, none of the fields below are touched.
        super.loadDataFromService(where, object);
        if(hasError()){
            return;
        }
        // Input that is not a JSON object leaves every field unchanged. Each read uses isNull, so
        // a missing key or a JSON null becomes a Java null instead of throwing; a present value of
        // the wrong type still throws JSONException.
        if(object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject)object;

            this.description = jsonObject.isNull("description")? null : jsonObject.getString("description");
            this.statementId = jsonObject.isNull("statementId")? null : jsonObject.getString("statementId");
            this.descriptionShort = jsonObject.isNull("descriptionShort")? null : jsonObject.getString("descriptionShort");
            this.step = jsonObject.isNull("step")? null : jsonObject.getString("step");
            this.hasDescriptionExtended = jsonObject.isNull("hasDescriptionExtended")? null : jsonObject.getBoolean("hasDescriptionExtended");

            // When the flag is false or absent, descriptionExtended is not read, so any earlier
            // value stays.
            if (this.hasDescriptionExtended != null && this.hasDescriptionExtended ){
                this.descriptionExtended = jsonObject.isNull("descriptionExtended")? null : jsonObject.getString("descriptionExtended");
            }

            this.questionType = jsonObject.isNull("questionType")? null : jsonObject.getInt("questionType");
            this.multiAnswerMaxCount = jsonObject.isNull("multiAnswerMaxCount")? null : jsonObject.getInt("multiAnswerMaxCount");
            this.multiAnswerMinCount = jsonObject.isNull("multiAnswerMinCount")? null : jsonObject.getInt("multiAnswerMinCount");

            // A new media list is built on every object load; it is given null when mediaFileList
            // is missing.
            this.mediaFileVL = new MediaFileVL();
            this.mediaFileVL.loadDataFromService(where, jsonObject.isNull("mediaFileList")? null : jsonObject.get("mediaFileList"));

            // With a null type or a type of 0 or 1, the existing innerStatementList is kept, so
            // reloading such a statement leaves the earlier answers in place.
            if (this.questionType != null && this.questionType > 1){
                this.innerStatementList = new StatementResponseVL();
                this.innerStatementList.loadDataFromService(where, jsonObject.isNull("innerStatementList")? null : jsonObject.getJSONArray("innerStatementList"));
            }

            Object innerImages = jsonObject.isNull("images")? null : jsonObject.get("images");
            // images is replaced only when the key holds an array; each element must be a string,
            // or getString throws.
            if (innerImages != null && innerImages instanceof JSONArray) {
                this.images = new ArrayList<>();
                JSONArray jsonArray = (JSONArray)innerImages;
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.images.add(jsonArray.getString(i));
                }
            }
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionExtended(String descriptionExtended) {
        this.descriptionExtended = descriptionExtended;
    }

    public void setDescriptionShort(String descriptionShort) {
        this.descriptionShort = descriptionShort;
    }

    public void setHasDescriptionExtended(Boolean hasDescriptionExtended) {
        this.hasDescriptionExtended = hasDescriptionExtended;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setInnerStatementList(StatementResponseVL innerStatementList) {
        this.innerStatementList = innerStatementList;
    }

    public void setMediaFileVL(MediaFileVL mediaFileVL) {
        this.mediaFileVL = mediaFileVL;
    }

    public void setMultiAnswerMaxCount(Integer multiAnswerMaxCount) {
        this.multiAnswerMaxCount = multiAnswerMaxCount;
    }

    public void setMultiAnswerMinCount(Integer multiAnswerMinCount) {
        this.multiAnswerMinCount = multiAnswerMinCount;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public void setStatementId(String statementId) {
        this.statementId = statementId;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
