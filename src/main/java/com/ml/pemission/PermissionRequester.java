package com.ml.pemission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ml.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions by request code and reports the answer to a listener. The
 * activity must pass its onRequestPermissionsResult on to checkResultPermision. Permissions the
 * user denied are remembered in the preferences until granted again.
 */
public class PermissionRequester {

    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 2;

    public static final String PREFERENCE_PERMISSION_DENIED = "preferences_permission_denied";

    public final Activity activity;
    public final PreferenceManager preferenceManager;
    /**
     * Requests waiting for their answer, by request code.
     */
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();

    public static class PendingRequest {
        public final String permission;
        public final PermissionDeniedDialog deniedDialog;
        public final PermissionRequestListener listener;

        public PendingRequest(String permission, PermissionDeniedDialog deniedDialog, PermissionRequestListener listener) {
            this.permission = permission;
            this.deniedDialog = deniedDialog;
            this.listener = listener;
        }
    }

    public PermissionRequester(final Activity activity, final PreferenceManager preferenceManager) {
        this.activity = activity;
        this.preferenceManager = preferenceManager;
    }

    /**
     * The permission a request code stands for, or null for an unknown code.
     */
    public static String getPermission(final int requestCode) {
        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            case REQUEST_READ_EXTERNAL_STORAGE:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
            default:
                return null;
        }
    }

    /**
     * A permission already granted is reported at once; otherwise the system asks the user, and
     * checkResultPermision reports the answer. On a denial deniedDialog is shown.
     */
    public void requestPermision(final int requestCode,
                                 final PermissionDeniedDialog deniedDialog,
                                 final PermissionRequestListener listener) {
        final String permission = getPermission(requestCode);

        if (permission == null) {
            listener.onPermisionError();
        } else if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermisionOk();
        } else {
            final PendingRequest previous = pendingRequests.get(requestCode);
            pendingRequests.put(requestCode, new PendingRequest(permission, deniedDialog, listener));
            if (previous != null) {
                previous.listener.onPermisionError();
            }
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Answers of requests not made here are ignored.
     */
    public void checkResultPermision(final int requestCode, final String[] permissions, final int[] grantResults) {
        final PendingRequest request = pendingRequests.get(requestCode);
        if (request == null) {
            return;
        }
        pendingRequests.remove(requestCode);

        // An empty result means the request was interrupted before the user answered.
        if (grantResults.length == 0) {
            request.listener.onPermisionError();
        } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setDenied(request.permission, false);
            request.listener.onPermisionOk();
        } else {
            setDenied(request.permission, true);
            request.deniedDialog.show();
            request.listener.onPermisionKo();
        }
    }

    /**
     * The permissions the user denied and has not granted since.
     */
    public List<String> getPermissionDenied() {
        String[] denied;
        try {
            denied = preferenceManager.getJSON(PREFERENCE_PERMISSION_DENIED, String[].class);
        } catch (com.ml.preference.PreferenceJsonParseException e) {
            denied = null;
        }
        return denied == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(denied));
    }

    public void setDenied(final String permission, final boolean denied) {
        final List<String> deniedPermissions = getPermissionDenied();
        deniedPermissions.remove(permission);
        if (denied) {
            deniedPermissions.add(permission);
        }
        preferenceManager.setJSON(PREFERENCE_PERMISSION_DENIED, deniedPermissions.toArray(new String[0]));
    }
}
