/*
 * Error value for the document creation use case: its message holds "401", "10000" or the server's
 * error text.
 */
package com.quasatix.dkv.usecase.create_document;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class CreateDocumentDataError implements UseCaseError {
    public String message;

    public CreateDocumentDataError() {
    }

    public CreateDocumentDataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
