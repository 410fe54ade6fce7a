/*
 * Holds one correction suggestion for the typed text: the replacement word, the begin and end
 * offsets it covers, and a similarity score. All of these are read from a service JSON object or
 * set through setters.
 */
package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class TextCorrectionVO extends GenericVO{

    public String word;
    public Integer innerIndexBegin;
    public Integer innerIndexEnd;
    public Integer similarityScore;

    public Integer getInnerIndexBegin() {
        return this.innerIndexBegin;
    }

    public Integer getInnerIndexEnd() {
        return this.innerIndexEnd;
    }

    public Integer getSimilarityScore() {
        return this.similarityScore;
    }

    public String getWord() {
        return this.word;
    }

    @Override
    public void loadDataFromService(String where, Object object) throws SQLException, JSONException {
        super.loadDataFromService(where, object);
        // Stops when the base class has flagged an error, leaving the fields as they were.
        if(hasError()){
            return;
        }
        // Input that is not a JSON object changes nothing. Each missing or null key gives a null
        // field, while a value of the wrong type throws JSONException.
        if(object instanceof JSONObject){
            JSONObject jsonObject = (JSONObject)object;
            this.word = jsonObject.isNull("word")? null : jsonObject.getString("word");
            this.innerIndexBegin = jsonObject.isNull("innerIndexBegin")? null : jsonObject.getInt("innerIndexBegin");
            this.innerIndexEnd= jsonObject.isNull("innerIndexEnd")? null : jsonObject.getInt("innerIndexEnd");
            this.similarityScore = jsonObject.isNull("similarityScore")? null : jsonObject.getInt("similarityScore");
        }
    }

    public void setInnerIndexBegin(Integer innerIndexBegin) {
        this.innerIndexBegin = innerIndexBegin;
    }

    public void setInnerIndexEnd(Integer innerIndexEnd) {
        this.innerIndexEnd = innerIndexEnd;
    }

    public void setSimilarityScore(Integer similarityScore) {
        this.similarityScore = similarityScore;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
