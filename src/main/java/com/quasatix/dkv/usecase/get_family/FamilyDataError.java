/*
 * Error result for the family fetch; message holds a server message, an error code, or null.
 */
package com.quasatix.dkv.usecase.get_family;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class FamilyDataError implements UseCaseError {
  public String message;

  public FamilyDataError() {
  }

  public FamilyDataError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
