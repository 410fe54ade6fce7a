/*
 * One answer slot of a question: codes, value, bounds, placeholder, input type and options, with a
 * with_answer flag.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiQuestionAnswer {

    @SerializedName("code")
    public String code;

    @SerializedName("indicator_code")
    public String indicatorCode;

    @SerializedName("value")
    public String value;

    /**
     * min and max are text; Gson stores a JSON number 10 as "10", so parse before comparing, since
     * as text "10" sorts before "9".
     */
    @SerializedName("min")
    public String min;

    @SerializedName("max")
    public String max;

    @SerializedName("place_holder")
    public String placeHolder;

    @SerializedName("type")
    public String type;

    @SerializedName("with_answer")
    public boolean withAnswer;

    /**
     * Null when the key is absent; a missing with_answer likewise reads as false.
     */
    @SerializedName("options")
    public List<ApiQuestionOption> options;

    public final String getCode() {
        return code;
    }

    public final String getIndicatorCode() {
        return indicatorCode;
    }

    public final String getMax() {
        return max;
    }

    public final String getMin() {
        return min;
    }

    public final List<ApiQuestionOption> getOptions() {
        return options;
    }

    public final String getPlaceHolder() {
        return placeHolder;
    }

    public final String getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }

    public final boolean isWithAnswer() {
        return withAnswer;
    }
}
