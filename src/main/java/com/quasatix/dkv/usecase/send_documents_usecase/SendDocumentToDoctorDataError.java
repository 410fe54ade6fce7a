/*
 * Document-sending error whose message holds "401", the server's message or "10000"; the
 * no-argument constructor leaves it null.
 */
package com.quasatix.dkv.usecase.send_documents_usecase;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class SendDocumentToDoctorDataError implements UseCaseError {
    public String message;

    public SendDocumentToDoctorDataError(String errorCode) {
        this.message = errorCode;
    }

    public SendDocumentToDoctorDataError() {

    }

    public String getMessage() {
        return message;
    }
}
