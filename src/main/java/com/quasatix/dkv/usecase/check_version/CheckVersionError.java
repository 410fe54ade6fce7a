/*
 * Marks a failed version check; the constructor's message argument is ignored.
 */
package com.quasatix.dkv.usecase.check_version;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class CheckVersionError implements UseCaseError {

    public CheckVersionError() {
    }

    public CheckVersionError(String message) {
    }
}
