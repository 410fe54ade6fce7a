/*
 * Holds the error code reported by GetUserDataUseCase: "401" or the server's message, left null
 * when the request throws.
 */
package com.quasatix.dkv.usecase.get_userdata;

import com.ml.architecture.mvp.usecase.UseCaseError;

/**
 * Contenedor de posibles errores
 */
public class GetUserDataError implements UseCaseError {
    public String message;

    public GetUserDataError() {
    }

    public GetUserDataError(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
