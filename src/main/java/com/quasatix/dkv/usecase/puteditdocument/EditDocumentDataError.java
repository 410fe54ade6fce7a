/*
 * Carries the failure reason of a document edit: "401", the backend's message, or "10000" after an
 * exception.
 */
package com.quasatix.dkv.usecase.puteditdocument;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class EditDocumentDataError implements UseCaseError {

  public String message;

  public EditDocumentDataError() {

  }

  public EditDocumentDataError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return this.message;
  }
}
