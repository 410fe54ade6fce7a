/*
 * Error value for the document deletion use case; message holds "401", "10000" or the server's
 * error text.
 */
package com.quasatix.dkv.usecase.delete_document;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class DeleteDocumentDataError implements UseCaseError {
    public String message;

    public DeleteDocumentDataError() {
    }

    public DeleteDocumentDataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
