/*
 * Error result for the event fetch; its message is null when built without arguments, as on HTTP
 * 401.
 */
package com.quasatix.dkv.usecase.get_event_online;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetEventOnlineError implements UseCaseError {

  public String message;

  public GetEventOnlineError() {
  }

  public GetEventOnlineError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
