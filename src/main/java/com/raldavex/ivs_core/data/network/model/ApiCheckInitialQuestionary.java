/*
 * Gson target holding one flag, informed; a reply without that key leaves it false.
 */
package com.raldavex.ivs_core.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class ApiCheckInitialQuestionary {

    @SerializedName("informed")
    public boolean informed;

    public final boolean isInformed() {
        return informed;
    }
}
