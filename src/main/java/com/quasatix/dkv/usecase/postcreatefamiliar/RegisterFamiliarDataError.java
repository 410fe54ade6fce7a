/*
 * Carries why registering a familiar failed; the message is "401", the backend's text, or "10000"
 * after an exception.
 */
package com.quasatix.dkv.usecase.postcreatefamiliar;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class RegisterFamiliarDataError implements UseCaseError {

  public String message;

  public RegisterFamiliarDataError() {

  }

  public RegisterFamiliarDataError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return this.message;
  }
}
