/*
 * Maps the answer to an audit call: a result string and the shared message-only ReturnValue, named
 * with its full package because this class sits in another package and does not import it.
 */
package com.quasatix.dkv.api.entity.audit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuditResponse {
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("returnValue")
    public com.quasatix.dkv.api.entity.ReturnValue returnValue;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public com.quasatix.dkv.api.entity.ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(com.quasatix.dkv.api.entity.ReturnValue returnValue) {
        this.returnValue = returnValue;
    }
}
