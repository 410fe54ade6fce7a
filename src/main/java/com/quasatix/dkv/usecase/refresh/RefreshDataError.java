/*
 * Marks a failed token refresh; it holds no fields, only its type.
 */
package com.quasatix.dkv.usecase.refresh;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class RefreshDataError implements UseCaseError {
    public RefreshDataError(String errorCode) {

    }

    public RefreshDataError() {

    }
}
