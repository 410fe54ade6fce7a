/*
 * Holds the error code reported by Get_UserHomeData_UseCase: "401" or the server's message, and
 * null for a cache-read or request failure.
 */
package com.quasatix.dkv.usecase.get_userhomedata;

import com.ml.architecture.mvp.usecase.UseCaseError;

/**
 * Contenedor de posibles errores
 */
public class Get_UserHomeData_Error implements UseCaseError {
    public String message;

    public Get_UserHomeData_Error() {
    }

    public Get_UserHomeData_Error(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
