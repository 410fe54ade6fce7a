/*
 * Error value for a failed push unsubscribe, carrying a status string, a server message or an
 * exception message, which getMessage returns.
 */
package com.quasatix.dkv.usecase.unsubscribe_push;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class PushUnSubscribeError implements UseCaseError {

    public String message;

    public PushUnSubscribeError() {
    }

    public PushUnSubscribeError(String message) {

        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
