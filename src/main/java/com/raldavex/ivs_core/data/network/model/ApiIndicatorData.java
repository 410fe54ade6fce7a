/*
 * Holds one data string, filled by Gson from the key data.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ApiIndicatorData {

    private String data;

    public final String getData() {
        return data;
    }
}
