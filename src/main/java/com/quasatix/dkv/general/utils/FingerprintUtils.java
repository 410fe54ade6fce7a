/*
 * Reports, through FingerprintManagerCompat and the SDK level, whether the device has fingerprint
 * hardware, whether any fingerprint is enrolled, and whether it runs API level 23 or later.
 */
package com.quasatix.dkv.general.utils;

import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintUtils {

    public static boolean isHardwareDetected(Context context) {
        FingerprintManagerCompat fingerPrintManagerCompat = null;
        // A compat manager is fetched from the context on each call, and nothing is kept between
        // calls.
        fingerPrintManagerCompat = FingerprintManagerCompat.from(context);
        return fingerPrintManagerCompat.isHardwareDetected();
    }

    public static boolean hasEnrolledFingerprints(Context context) {
        FingerprintManagerCompat fingerPrintManagerCompat = null;
        fingerPrintManagerCompat = FingerprintManagerCompat.from(context);
        return fingerPrintManagerCompat.hasEnrolledFingerprints();
    }


    // Fingerprint support requires API level 23 (Android 6.0)
    public static boolean isApiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
