/*
 * Hosts a two-page tab screen that connects a native form to an embedded Cordova WebView bridge.
 * onCreate builds the tabs and pager, takes page 0 (the form) and page 1 (the bridge) from
 * TabPagerAdapter, and registers a NativeApi so the WebView side can call back. Requests flow from
 * the form through the listener methods here to the bridge fragment, and each success or error
 * callback from JS is mapped back onto the form and the selected tab. Every callback shares the
 * two fragment fields, which onCreate must set before any listener method or NativeApi call runs.
 */
package com.cytevia.embeddedwebview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytevia.embeddedwebview.provided.CordovaBridgeFragment;
import com.quasatix.dkv.R;
import com.webileapps.fragments.CordovaFragment;

public class MainFragmentsActivity extends AppCompatActivity implements NativeFragment.OnNativeFragmentInteractionListener {
    private static final String LOG_TAG = "MainFragmentsActivity";
    public ViewPager pager;
    public TabLayout tabLayout;
    /**
     * Page 0, taken from the adapter in onCreate; every NativeApi callback and error path updates
     * the form through it.
     */
    public NativeFragment nativeFragment;
    /**
     * Page 1; each listener method below forwards to it, and it holds the NativeApi that calls
     * back into this activity.
     */
    public CordovaBridgeFragment bridgeFragment;

    /**
     * These static accessors read the field at call time, so the anonymous callbacks created in
     * onCreate reach whatever instance is stored when they fire.
     */
    public static NativeFragment getNativeFragment(MainFragmentsActivity activity) {
        return activity.nativeFragment;
    }

    public static void switchTab(MainFragmentsActivity activity, int index) {
        activity.selectTab(index);
    }

    public static ViewPager getPager(MainFragmentsActivity activity) {
        return activity.pager;
    }

	/**
	 * Moves both the tab strip and the pager; only indices 0 and 1 exist, and getTabAt returns
	 * null for any other, so a larger index throws here.
	 */
	public final void selectTab(int index) {
        tabLayout.getTabAt(index).select();
        pager.setCurrentItem(index);
	}

	/**
	 * The outcome is only logged and the form is left as it is; an exception thrown synchronously
	 * by the bridge is caught so it does not leave this method.
	 */
	@Override
    public void setBaseUrl(String hostname) {
        Log.i(LOG_TAG, "=> setBaseUrl: " + hostname);
        try {
            bridgeFragment.setBaseUrl(hostname, new CordovaBridgeFragment.OnSetBaseUrlCallback() {
                @Override
                public void success() {
                    Log.i(LOG_TAG, "<= setBaseUrl: Success callback from JS");
                }

                @Override
                public void error(String message) {
                    Log.e(LOG_TAG, "<= setBaseUrl: Error callback from JS: " + message);
                }
            });
        } catch (Exception e) {
            Log.e(LOG_TAG, "setBaseUrl failed", e);
        }
    }

    /**
     * The token is masked as *** in every log line. On JS success the Cordova tab 1 is shown; a JS
     * error and a synchronous exception both undo the go button's disableControls by showing a
     * toast, re-enabling the controls and returning to tab 0.
     */
    @Override
    public void loginWithOAuth(String token, String encounterId) {
        Log.i(LOG_TAG, "=> loginWithOAuth: " + "***" + ", " + encounterId);
        try {
            bridgeFragment.loginWithOAuth(token, encounterId, new CordovaBridgeFragment.OnLoginWithOAuthCallback() {
                @Override
                public void success() {
                    Log.i(LOG_TAG, "<= loginWithOAuth: Success callback from JS");
                    switchTab(MainFragmentsActivity.this, 1);
                }

                @Override
                public void error(String type, String message) {
                    Log.e(LOG_TAG, "<= loginWithOAuth: Error callback from JS: " + type + ", Message=" + message);
                    Toast.makeText(MainFragmentsActivity.this, message, Toast.LENGTH_SHORT).show();
                    getNativeFragment(MainFragmentsActivity.this).enableControls();
                    switchTab(MainFragmentsActivity.this, 0);
                }
            });
        } catch (Exception e) {
            Log.e(LOG_TAG, "loginWithOAuth failed", e);
            Toast.makeText(MainFragmentsActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            getNativeFragment(MainFragmentsActivity.this).enableControls();
            switchTab(MainFragmentsActivity.this, 0);
        }
    }

    /**
     * Handled like setBaseUrl, with the result only logged; NativeFragment sends en-US once the
     * component is ready and en on later hostname changes.
     */
    @Override
    public void setDefaultLanguage(String langCode) {
        Log.i(LOG_TAG, "=> setDefaultLanguage: " + langCode);
        try {
            bridgeFragment.setDefaultLanguage(langCode, new CordovaBridgeFragment.OnSetDefaultLanguageCallback() {
                @Override
                public void success() {
                    Log.i(LOG_TAG, "<= setDefaultLanguage: Success callback from JS");
                }

                @Override
                public void error(String message) {
                    Log.e(LOG_TAG, "<= setDefaultLanguage: Error callback from JS: " + message);
                }
            });
        } catch (Exception e) {
            Log.e(LOG_TAG, "setDefaultLanguage failed", e);
        }
    }

    /**
     * Same flow as loginWithOAuth, started by the videocall button: success shows tab 1 and any
     * failure restores the form on tab 0.
     */
    @Override
    public void launchVideocall(String token, String encounterId) {
        Log.i(LOG_TAG, "=> launchVideocall: " + "***" + ", " + encounterId);
        try {
            bridgeFragment.launchVideocall(token, encounterId, new CordovaBridgeFragment.OnLaunchVideocallCallback() {
                @Override
                public void success() {
                    Log.i(LOG_TAG, "<= launchVideocall: Success callback from JS");
                    switchTab(MainFragmentsActivity.this, 1);
                }

                @Override
                public void error(String type, String message) {
                    Log.e(LOG_TAG, "<= launchVideocall: Error callback from JS: " + type + ", Message=" + message);
                    Toast.makeText(MainFragmentsActivity.this, message, Toast.LENGTH_SHORT).show();
                    getNativeFragment(MainFragmentsActivity.this).enableControls();
                    switchTab(MainFragmentsActivity.this, 0);
                }
            });
        } catch (Exception e) {
            Log.e(LOG_TAG, "launchVideocall failed", e);
            Toast.makeText(MainFragmentsActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            getNativeFragment(MainFragmentsActivity.this).enableControls();
            switchTab(MainFragmentsActivity.this, 0);
        }
    }

    /**
     * Results reach the bridge fragment with the request code cut to 16 bits, so a code carrying
     * high bits such as 0x10005 arrives as 5.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    // Keep only the lower 16 bits of the request code
	    int originalCode = requestCode & 0xffff;
	    bridgeFragment.onActivityResult(originalCode, resultCode, intent);
	}

    /**
     * Launches made through this activity are delegated to the bridge fragment, matching
     * onActivityResult, which hands the results back to it.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        bridgeFragment.startActivityForResult(intent, requestCode);
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Native"));
        tabLayout.addTab(tabLayout.newTab().setText("Cordova"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        pager = (ViewPager) findViewById(R.id.pager);
        // The page count is the tab count, so both tabs must be added first; here it is 2.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(adapter);

        // getItem returns the adapter's cached instance, the same one the pager shows, so a wrong
        // page type fails at startup rather than on the first callback.
        Fragment f = adapter.getItem(0);
        if (f == null || ! (f instanceof NativeFragment)) {
            throw new RuntimeException(toString() + " first page in ViewPager must hold a NativeFragment");
        }
        nativeFragment = (NativeFragment)f;

        f = adapter.getItem(1);
        if (f == null || ! (f instanceof CordovaFragment)) {
            throw new RuntimeException(toString() + " second page in ViewPager must hold a CordovaFragment");
        }
        // bridgeFragment must be assigned before setNativeApi below and before any listener
        // method, all of which dereference it.
        bridgeFragment = (CordovaBridgeFragment)f;

		// Callbacks from the WebView side; those reporting the end of an action switch to the
		// native tab 0 first and then update the form.
		bridgeFragment.setNativeApi(new CordovaBridgeFragment.NativeApi() {
            @Override
            public void componentReady() {
                Log.i(LOG_TAG, "<= componentReady");
                getNativeFragment(MainFragmentsActivity.this).componentReady();
            }

            @Override
            public String refreshToken(final String token) {
                Log.i(LOG_TAG, "<= refreshToken(" + "***" + ")");
                return getNativeFragment(MainFragmentsActivity.this).refreshToken(token);
            }

            @Override
            public void sendAnalyticsEvent(
                    String event, String category, String metric, String value, String context) {
			    // Example: arguments click, ui, count, 1, home give "<=
			    // sendAnalyticsEvent(click,ui,count,1,home)", which is both logged and shown as a
			    // long toast.
			    String analyticsString = "<= sendAnalyticsEvent("
                        + event + "," + category + "," + metric + "," + value + "," + context + ")";
                Log.i(LOG_TAG, analyticsString);
                Toast.makeText(MainFragmentsActivity.this, analyticsString, Toast.LENGTH_LONG).show();
            }

            @Override
            public void openHealthFolder() {
                Log.i(LOG_TAG, "<= openHealthFolder");
                switchTab(MainFragmentsActivity.this, 0);
                getNativeFragment(MainFragmentsActivity.this).openHealthFolder();
            }

            @Override
            public void sendCallStats(String professionalId, Long callDuration) {
                // Example: professionalId p7 with 90 appends "Call with p7 lasted for 90 seconds"
                // to the stats; a null duration prints as null.
                Log.i(LOG_TAG, "<= sendCallStats(" + professionalId + "," + callDuration + ")");
                switchTab(MainFragmentsActivity.this, 0);
                getNativeFragment(MainFragmentsActivity.this).appendStats("Call with " + professionalId + " lasted for " + callDuration + " seconds");
            }

            @Override
            public void videocallFinished(boolean byProfessional) {
                Log.i(LOG_TAG, "<= videocallFinished(" + byProfessional + ")");
                switchTab(MainFragmentsActivity.this, 0);
                getNativeFragment(MainFragmentsActivity.this).videocallFinished(byProfessional);
            }

            @Override
            public void conversationClosed(boolean mustBeClosed) {
                Log.i(LOG_TAG, "<= conversationClosed(" + mustBeClosed + ")");
                switchTab(MainFragmentsActivity.this, 0);
                getNativeFragment(MainFragmentsActivity.this).conversationClosed(mustBeClosed);
            }
        });

        // Pager swipes update the tab strip here, and the tab listener below updates the pager, so
        // the two stay in step in either direction.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Of the three callbacks only onTabSelected acts, setting the pager's page from the tab.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MainFragmentsActivity.getPager(MainFragmentsActivity.this).setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }
}
