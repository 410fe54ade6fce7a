package com.ml.pemission;

/**
 * Explains to the user why a permission is needed; PermissionRequester shows it when the user
 * denies one. An android.app.Dialog subclass meets it with its own show().
 */
public interface PermissionDeniedDialog {
    void show();
}
