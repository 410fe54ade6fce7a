/*
 * Error result for the documents-by-type request, carrying no fields.
 */
package com.quasatix.dkv.usecase.get_documents_by_type;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetDocumentByTypeError implements UseCaseError
{
    public GetDocumentByTypeError()
    {
        super();
    }

    public GetDocumentByTypeError(String message)
    {
    }
}
