// Stand-in for org.chromium.customtabsclient.CustomTabsActivityHelper (Custom Tabs sample helper, no
// registry serves it): the two callback types its callers use.
package org.chromium.customtabsclient;

import android.app.Activity;
import android.net.Uri;

public class CustomTabsActivityHelper {

    /** Opens the page when no Custom Tabs browser is there. */
    public interface CustomTabsFallback {
        void openUri(Activity activity, Uri uri);
    }

    /** Told when the Custom Tabs service connects (a) or disconnects (b). */
    public interface ConnectionCallback {
        void a();

        void b();
    }
}
