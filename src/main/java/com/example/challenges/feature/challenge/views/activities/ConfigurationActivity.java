/*
 * Opens an OAuth access page for the saved auth token in a Custom Tab, falling back to a plain
 * VIEW intent. The URL is built once at class load. onCreate attaches the helper fragment, builds
 * the tab intent, registers connection callbacks and opens the URL. onResume then finishes the
 * activity.
 */
package com.example.challenges.feature.challenge.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.ButterKnife;

import com.example.challenges.R;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.entity.AuthToken;

import me.zhanghai.android.customtabshelper.CustomTabsHelperFragment;

import org.chromium.customtabsclient.CustomTabsActivityHelper;

public class ConfigurationActivity extends AppCompatActivity {

    public CustomTabsIntent customTabsIntent;
    public CustomTabsHelperFragment helperFragment;

    /**
     * Stays Uri.EMPTY when the token preference can't be parsed.
     */
    public static Uri accessUri = Uri.EMPTY;
    static {
        try {
            // Runs once, at class load, so a token saved after that does not change accessUri.
            String token = PreferenceManager.getInstance().getJSON(
                    "preferences_token", AuthToken.class).getAccesToken();
            accessUri = Uri.parse("https://portal.example/private/AccesoOAuth.aspx?t=" + token + "&c=CONFG");
        } catch (PreferenceJsonParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to open for when the tab can't be shown; if no app handles the VIEW intent, the
     * exception is only printed.
     */
    public final CustomTabsActivityHelper.CustomTabsFallback fallback =
            (activity, uri) -> {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Kept in helperFragment so the connection callback can reach it through
        // getHelperFragment.
        helperFragment = CustomTabsHelperFragment.attachTo(this);

        // The toolbar takes the app's primary color.
        customTabsIntent = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setShowTitle(true)
                .setToolbarColor(getResources().getColor(R.color.primary_color))
                .build();

        // Closes the activity on one connection event and pre-loads the access URL on the other.
        helperFragment.setConnectionCallback(new CustomTabsActivityHelper.ConnectionCallback() {

            @Override
            public void a() {
                ConfigurationActivity.this.finish();
            }

            @Override
            public void b() {
                // Reads the static field at call time, so it passes Uri.EMPTY if the token failed
                // to parse.
                getHelperFragment(ConfigurationActivity.this).mayLaunchUrl(getAccessUri(), null, null);
            }
        });

        // Uses the URI built at class load; nothing is launched while it is still Uri.EMPTY.
        if (!Uri.EMPTY.equals(accessUri)) {
            CustomTabsHelperFragment.open(this, customTabsIntent, accessUri, fallback);
        }

    }

    public static Uri getAccessUri() {
        return accessUri;
    }

    /**
     * Get instance of {@link CustomTabsHelperFragment} used by the given activity.
     *
     * @return instance of {@link CustomTabsHelperFragment} used by the given activity
     */
    public static CustomTabsHelperFragment getHelperFragment(ConfigurationActivity activity) {
        // Null until that activity's onCreate has run attachTo.
        return activity.helperFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume right after onCreate, so the activity closes as soon as it
        // reaches the foreground.
        finish();
    }
}
