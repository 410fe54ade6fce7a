/*
 * Carries one questionnaire answer as seven public strings; the constructor copies its arguments
 * in order into the same-named fields, so swapped arguments still compile.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ApiQuestionayResponse {
    public String question, statement, answer, type, rawValue, value, label;

    public ApiQuestionayResponse(String question, String statement, String answer,
                                 String type
            , String rawValue ,String value, String label) {
        this.question = question; this.statement = statement; this.answer = answer; this.type = type;
        this.rawValue = rawValue; this.value = value; this.label = label;
    }
}
