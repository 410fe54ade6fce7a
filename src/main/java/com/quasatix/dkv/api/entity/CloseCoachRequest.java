/*
 * Request body carrying one closing reason, sent under the JSON key closing_reason_id.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.SerializedName;

public class CloseCoachRequest {

    /**
     * A String, so a numeric reason id must be converted to text before it is set.
     */
    @SerializedName("closing_reason_id")
    public String closeReason;

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

}
