/*
 * Generic Gson wrapper: the value under "returnValue" fills success and "message" fills message,
 * and either stays null when its key is missing.
 */
package com.example.challenges_core.core.platform;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ReturnValue<Success> {

  @SerializedName(value = "returnValue")
  @Expose
  @Nullable
  private Success success;

  @SerializedName(value = "message")
  @Nullable
  @Expose
  private String message;

  @Nullable
  public final Success getSuccess() {
    return this.success;
  }

  @Nullable
  public final String getMessage() {
    return this.message;
  }

}
