/*
 * Holds the error code reported by GetUserPhotoUseCase: "401", "10000" or the server's message,
 * and null when built with no argument.
 */
package com.quasatix.dkv.usecase.get_user_photo;

import com.ml.architecture.mvp.usecase.UseCaseError;

/**
 * Contenedor de posibles errores
 */
public class GetUserPhotoError implements UseCaseError {
    public String message;

    public GetUserPhotoError() {
    }

    public GetUserPhotoError(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
