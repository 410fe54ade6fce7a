/*
 * Error result for the document list fetch; message holds server text, an error code, or null.
 */
package com.quasatix.dkv.usecase.get_health_folder_document;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class UserDocumentListError implements UseCaseError {

  public String message;

  public UserDocumentListError() {
  }

  public UserDocumentListError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
