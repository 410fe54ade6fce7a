/*
 * Holds the failure reason for the client-data request as a string; the no-argument constructor
 * leaves it null.
 */
package com.quasatix.dkv.usecase.get_client_data;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class ClientDataError implements UseCaseError {

    public String message;

    public ClientDataError(String message) {
        this.message = message;
    }

    public ClientDataError(){}

    /**
     * @return error message
     */
    public String getMessage() {
        return message;
    }
}
