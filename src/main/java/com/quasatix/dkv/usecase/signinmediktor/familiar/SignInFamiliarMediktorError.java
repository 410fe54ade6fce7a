/*
 * Error value for a failed sign-in with a key; nothing in this class sets message, so getMessage
 * returns whatever the public field holds.
 */
package com.quasatix.dkv.usecase.signinmediktor.familiar;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class SignInFamiliarMediktorError implements UseCaseError {

    public String message;


    public String getMessage() {
        return message;
    }
}
