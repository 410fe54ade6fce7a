/*
 * Error value for a failed user-data update; message holds the code or server text passed to the
 * constructor and is returned by getMessage.
 */
package com.quasatix.dkv.usecase.update_userdata;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class Update_UserData_Error implements UseCaseError {

    public String message;

    public Update_UserData_Error() {
    }

    public Update_UserData_Error(String erroMessage) {
        message = erroMessage;
    }

    public String getMessage() {
        return message;
    }
}
