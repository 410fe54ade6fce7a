/*
 * Error result for the error-list request, carrying no fields.
 */
package com.quasatix.dkv.usecase.get_errors;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetErrorsError implements UseCaseError
{
    public GetErrorsError()
    {
        super();
    }

    public GetErrorsError(String message)
    {
    }
}
