package com.ml.pemission;

/**
 * Outcome of one PermissionRequester.requestPermision call; exactly one method is called.
 */
public interface PermissionRequestListener {

    /**
     * The permission is granted (already, or by the user now).
     */
    void onPermisionOk();

    /**
     * The user denied it.
     */
    void onPermisionKo();

    /**
     * The request could not be made or was interrupted: an unknown request code, or no answer.
     */
    void onPermisionError();
}
