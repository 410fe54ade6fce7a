package com.raldavex.ivs_core.data.network.model;

/**
 * It declares no fields, so it serializes to an empty object {}.
 */
public final class ApiQuestionayResponse {

    public ApiQuestionayResponse(String value, String min, String max,
                                 String placeholder
            , String indicator_code ,String code, String type) {

    }
}
