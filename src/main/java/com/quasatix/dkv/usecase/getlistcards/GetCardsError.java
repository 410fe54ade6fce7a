/*
 * Carries the failure reason of the card list request; the no-argument constructor leaves the
 * message null.
 */
package com.quasatix.dkv.usecase.getlistcards;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetCardsError implements UseCaseError {

  public String message;

  public GetCardsError() {
  }

  public GetCardsError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return this.message;
  }
}
