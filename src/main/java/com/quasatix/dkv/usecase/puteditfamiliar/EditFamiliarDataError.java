/*
 * Marks a failed family-member edit; it holds no fields, only its type.
 */
package com.quasatix.dkv.usecase.puteditfamiliar;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class EditFamiliarDataError implements UseCaseError {
    public EditFamiliarDataError(String errorCode) {
    }

    public EditFamiliarDataError() {

    }
}
