/*
 * Support-email error whose message holds "401", an HTTP status or the server's message.
 */
package com.quasatix.dkv.usecase.send_emaildata;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class SendEmailDataError implements UseCaseError {
    public String message;

    public SendEmailDataError(String errorCode) {
        this.message = errorCode;
    }

    public SendEmailDataError() {

    }

    public String getMessage() {
        return message;
    }
}
