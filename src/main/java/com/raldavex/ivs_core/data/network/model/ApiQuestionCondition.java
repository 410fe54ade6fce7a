package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * A condition that shows a question only when the question fatherId has the answer valueDepends.
 */
public final class ApiQuestionCondition {

    @SerializedName("typeCondition")
    public String typeCondition;

    @SerializedName("valueDepends")
    public String valueDepends;

    @SerializedName("fatherId")
    public String fatherId;

    public final String getTypeCondition() {
        return typeCondition;
    }

    public final String getValueDepends() {
        return valueDepends;
    }

    public final String getFatherId() {
        return fatherId;
    }
}
