/*
 * Holds the failure text of a push subscription; the no-argument form, used for offline and
 * exception cases, leaves it null.
 */
package com.quasatix.dkv.usecase.push_use_case;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class PushSubscribeError implements UseCaseError {

  public String message;

  public PushSubscribeError() {

  }

  public PushSubscribeError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return this.message;
  }
}
