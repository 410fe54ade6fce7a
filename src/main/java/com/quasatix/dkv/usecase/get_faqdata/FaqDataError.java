/*
 * Error result for the FAQ fetch; message is a server message, an error code, or null.
 */
package com.quasatix.dkv.usecase.get_faqdata;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class FaqDataError implements UseCaseError {

  public String message;

  public FaqDataError() {
  }

  public FaqDataError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
