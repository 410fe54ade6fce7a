/*
 * Holds the failure reason of a photo update: "401", a backend message, or the "10000" set when an
 * exception occurs.
 */
package com.quasatix.dkv.usecase.patch_user_photo;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class UpdateUserPhotoError implements UseCaseError {

  public String message;

  public UpdateUserPhotoError() {

  }

  public UpdateUserPhotoError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return this.message;
  }
}
