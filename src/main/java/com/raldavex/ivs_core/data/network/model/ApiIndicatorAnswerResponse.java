/*
 * Holds one answer string for an indicator, set by the constructor, read through getAnswer and,
 * being public, open to direct assignment.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ApiIndicatorAnswerResponse {

    public ApiIndicatorAnswerResponse(String dimension_type, String name,
                                      String indicator_code, String answer) {
        // Only the second argument is kept
        this.answer = name;
    }

    public String answer;

    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(String answer) {
    }
}
