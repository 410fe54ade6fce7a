/*
 * One question: id, codes, order, statement, required and dependency markers, its conditions and
 * its answers, with every scalar value kept as a string.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiQuestions {

    @SerializedName("id")
    public String id;

    @SerializedName("indicator_code")
    public String indicatorCode;

    @SerializedName("code")
    public String code;

    /**
     * order is text: a JSON number 2 is stored as "2", so sort by the parsed value, since as text
     * "10" comes before "2".
     */
    @SerializedName("order")
    public String order;

    @SerializedName("statement")
    public String statement;

    /**
     * required and has_dependency are strings too; Gson turns JSON true into "true", so compare
     * them as text, not as booleans.
     */
    @SerializedName("required")
    public String required;

    @SerializedName("has_dependency")
    public String hasDependency;

    @SerializedName("condition")
    public List<ApiQuestionCondition> condition;

    @SerializedName("answers")
    public List<ApiQuestionAnswer> answers;

    public final List<ApiQuestionAnswer> getAnswers() {
        return answers;
    }

    public final String getCode() {
        return code;
    }

    public final List<ApiQuestionCondition> getCondition() {
        return condition;
    }

    public final String getHasDependency() {
        return hasDependency;
    }

    public final String getId() {
        return id;
    }

    public final String getIndicatorCode() {
        return indicatorCode;
    }

    public final String getOrder() {
        return order;
    }

    public final String getRequired() {
        return required;
    }

    public final String getStatement() {
        return statement;
    }

}
