/*
 * Gson fills indicator from the key named after the field, indicator, not after the getter.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ApiInfo {


    private ApiIndicatorInfo indicator;

    public final ApiIndicatorInfo getIndicatorInfo() {
        return indicator;
    }
}
