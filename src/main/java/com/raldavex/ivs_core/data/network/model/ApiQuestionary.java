/*
 * A questionnaire as Gson reads it: survey and indicator codes, name, statement, three explication
 * texts, a warning text with an int value_warning, and the list of questions.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ApiQuestionary {

    @SerializedName("survey_code")
    public String surveyCode;

    @SerializedName("indicator_code")
    public String indicatorCode;

    @SerializedName("name")
    public String name;

    @SerializedName("statement")
    public String statement;

    @SerializedName("explication")
    public String explication;

    /**
     * Each explication key maps to its own field; a missing one is null.
     */
    @SerializedName("explication2")
    public String explication2;

    @SerializedName("explication3")
    public String explication3;

    @SerializedName("description_warning")
    public String descriptionWarning;

    /**
     * A missing value_warning key gives 0, which cannot be told apart from a 0 that was sent.
     */
    @SerializedName("value_warning")
    public int valueWarning;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList here; each ApiQuestions carries its own
     * answers and conditions, and the list is null when the key is absent.
     */
    @SerializedName("list_questions")
    public ArrayList<ApiQuestions> listQuestions;

    public final String getDescriptionWarning() {
        return descriptionWarning;
    }

    public final String getExplication() {
        return explication;
    }

    public final String getExplication2() {
        return explication2;
    }

    public final String getExplication3() {
        return explication3;
    }

    public final String getIndicatorCode() {
        return indicatorCode;
    }

    public final ArrayList<ApiQuestions> getListQuestions() {
        return listQuestions;
    }

    public final String getName() {
        return name;
    }

    public final String getStatement() {
        return statement;
    }

    public final String getSurveyCode() {
        return surveyCode;
    }

    public final int getValueWarning() {
        return valueWarning;
    }
}
