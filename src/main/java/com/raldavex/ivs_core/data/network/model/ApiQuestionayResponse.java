package com.raldavex.ivs_core.data.network.model;

public final class ApiQuestionayResponse {
    public String value, min, max, placeholder, indicator_code, code, type;

    public ApiQuestionayResponse(String value, String min, String max,
                                 String placeholder
            , String indicator_code ,String code, String type) {
        this.value = value; this.min = min; this.max = max; this.placeholder = placeholder;
        this.indicator_code = indicator_code; this.code = code; this.type = type;
    }
}
