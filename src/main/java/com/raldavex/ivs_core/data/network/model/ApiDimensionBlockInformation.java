/*
 * Holds one text, filled by Gson from a key named information.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ApiDimensionBlockInformation {

    private String information;

    public final String getInformation() {
        return information;
    }
}
