/*
 * Holds a Success value and an error message; the fields are private and have no setters, so only
 * reflection, as Gson uses, fills them.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ReturnValue<Success> {

    private Success success;

    private String errorMessage;

    public final Success getSuccess() {
        return success;
    }
    public final String getErrorMessage() {
        return errorMessage;
    }
}
