/*
 * Error result of a failed document-types lookup; it stores no message or other field.
 */
package com.quasatix.dkv.usecase.document_types;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetDocumentTypesError implements UseCaseError {

    public GetDocumentTypesError() {
    }

    public GetDocumentTypesError(String message) {
    }

}
