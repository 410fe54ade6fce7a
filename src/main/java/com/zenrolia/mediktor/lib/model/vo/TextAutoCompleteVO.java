/*
 * Represents one autocomplete suggestion: a word and its offsets within the typed text, read from
 * a JSON object, plus fields that only setters assign. getId combines the word with globalindex.
 * COMPARATOR_BEST_INTERSECTION orders suggestions first by globalindex and then by receivedDate.
 */
package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class TextAutoCompleteVO extends GenericVO {

    public String word;

    /**
     * Defaults to true, and loading never changes it.
     */
    public boolean visible = true;

    /**
     * Not read from JSON; only setGlobalindex assigns it.
     */
    public Integer globalindex;

    public Integer innerIndexBegin;

    public Integer innerIndex;

    public Integer innerIndexEnd;

    /**
     * Not read from JSON. setReceivedDate takes a primitive long, so that setter can never put it
     * back to null.
     */
    public Long receivedDate;

    public Integer getGlobalindex() {
        return this.globalindex;
    }

    @Override
    public String getId() {
        // For word "abc" and globalindex 2 this gives "abc index;2"; a null part is written as
        // "null".
        return this.getWord()+ " index;" + this.getGlobalindex();
    }

    public Integer getInnerIndex() {
        return this.innerIndex;
    }

    public Integer getInnerIndexBegin() {
        return this.innerIndexBegin;
    }

    public Integer getInnerIndexEnd(){
        return this.innerIndexEnd;
    }

    public Long getReceivedDate(){
        return this.receivedDate;
    }

    public String getWord() {
        return this.word;
    }

    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public void loadDataFromService(String where, Object object) throws SQLException, JSONException {
        super.loadDataFromService(where, object);
        if(hasError()){
            return;
        }
        // Only the word and the three inner indexes come from JSON; globalindex, receivedDate and
        // visible keep their current values.
        if(object instanceof JSONObject){
            JSONObject jsonObject = (JSONObject)object;
            this.setWord(jsonObject.isNull("word")? null : jsonObject.getString("word"));
            this.setInnerIndex(jsonObject.isNull("innerIndex")? null : jsonObject.getInt("innerIndex"));
            this.setInnerIndexBegin(jsonObject.isNull("innerIndexBegin")? null : jsonObject.getInt("innerIndexBegin"));
            this.setInnerIndexEnd(jsonObject.isNull("innerIndexEnd")? null : jsonObject.getInt("innerIndexEnd"));
        }
    }

    public void setGlobalindex(Integer globalindex) {
        this.globalindex = globalindex;
    }

    public void setInnerIndex(Integer innerIndex) {
        this.innerIndex = innerIndex;
    }

    public void setInnerIndexBegin(Integer innerIndexBegin) {
        this.innerIndexBegin = innerIndexBegin;
    }

    public void setInnerIndexEnd(Integer innerIndexEnd) {
        this.innerIndexEnd = innerIndexEnd;
    }

    public void setReceivedDate(long receivedDate){
        this.receivedDate = receivedDate;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Sorts by ascending globalindex, and a null globalindex sorts before any number; for example,
     * 3 comes before 5.
     */
    public static final java.util.Comparator<TextAutoCompleteVO> COMPARATOR_BEST_INTERSECTION = new java.util.Comparator<TextAutoCompleteVO>() {
        @Override
        public int compare(TextAutoCompleteVO lhs, TextAutoCompleteVO rhs) {
            //el que tiene global index NO null es el mas
            int result1 = 0;
            if (lhs.getGlobalindex() != null && rhs.getGlobalindex() == null){
                result1 = 1;
            }
            else if (lhs.getGlobalindex() == null && rhs.getGlobalindex() != null ||
                    (lhs.getGlobalindex() != null && rhs.getGlobalindex() != null) && lhs.getGlobalindex() < rhs.getGlobalindex() ){
                result1 = -1;
            }
            else if ((lhs.getGlobalindex() != null && rhs.getGlobalindex() != null) && lhs.getGlobalindex() > rhs.getGlobalindex()){
                result1 = 1;
            }

            // A tie, meaning both global indexes are null or equal, is broken by the later
            // receivedDate first, with a non-null date ahead of a null one. For lhs 100 and rhs
            // 200 this returns 1, so rhs sorts first.
            if (result1 == 0){
                if (lhs.getReceivedDate() != null && rhs.getReceivedDate() == null){
                    return -1;
                }
                else if (lhs.getReceivedDate() == null && rhs.getReceivedDate() != null ||
                            (lhs.getReceivedDate() != null && rhs.getReceivedDate() != null) && lhs.getReceivedDate() < rhs.getReceivedDate() ){
                    return 1;
                }
                else if ((lhs.getReceivedDate() != null && rhs.getReceivedDate() != null) && lhs.getReceivedDate() > rhs.getReceivedDate()){
                    return -1;
                }
                else {
                    return result1;
                }
            }
            else{
                return result1;
            }
        }
    };
}
