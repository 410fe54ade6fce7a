// Stand-in for me.zhanghai.android.customtabshelper.CustomTabsHelperFragment (no registry serves it):
// this host has no Custom Tabs browser, so the page always opens through the caller's fallback.
package me.zhanghai.android.customtabshelper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import org.chromium.customtabsclient.CustomTabsActivityHelper;

import java.util.List;

public class CustomTabsHelperFragment {

    private CustomTabsActivityHelper.ConnectionCallback connectionCallback;

    /** The helper for the activity. */
    public static CustomTabsHelperFragment attachTo(Activity activity) {
        return new CustomTabsHelperFragment();
    }

    /** With no Custom Tabs browser the fallback opens the page. */
    public static void open(Activity activity, CustomTabsIntent intent, Uri uri,
                         CustomTabsActivityHelper.CustomTabsFallback fallback) {
        if (fallback != null) {
            fallback.openUri(activity, uri);
        }
    }

    public void setConnectionCallback(CustomTabsActivityHelper.ConnectionCallback callback) {
        connectionCallback = callback;
    }

    /** No Custom Tabs session here, so nothing is preloaded. */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        return false;
    }
}
