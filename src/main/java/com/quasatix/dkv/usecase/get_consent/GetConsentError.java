/*
 * Error result for the consent request, optionally carrying a code string such as "401" that
 * getErrorCode reads back.
 */
package com.quasatix.dkv.usecase.get_consent;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetConsentError implements UseCaseError
{
    public GetConsentError()
    {
        super();
    }

    public String errorCode;

    public GetConsentError(String message)
    {
        this.errorCode = message;
    }

    public String getErrorCode()
    {
        return errorCode;
    }
}
