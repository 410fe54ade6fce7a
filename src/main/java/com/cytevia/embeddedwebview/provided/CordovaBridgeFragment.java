/*
 * Hosts a Cordova web view and links its page to native code in both directions through
 * SimpleBridge. When a local broadcast with action SimpleBridgeInit arrives, the receiver
 * registers a table of named native methods that the page can call. Each of those methods moves to
 * the UI thread, passes its JSON arguments to the NativeApi implementation, and replies through
 * the first callback. In the other direction, the public methods pack their arguments into a
 * JSONArray, call the JS method of the same name, and report its success or error to a
 * caller-supplied listener on the UI thread. Every UI-thread hop goes through hostActivity, which
 * is set in onCreate and cleared in onDestroy.
 */
package com.cytevia.embeddedwebview.provided;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytevia.simplebridge.SimpleBridge;
import com.webileapps.fragments.CordovaFragment;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class CordovaBridgeFragment extends CordovaFragment {

    /**
     * Receives the page's calls. It must be set through setNativeApi before the page invokes any
     * registered method, because every handler below dereferences it without a null check.
     */
    public NativeApi nativeApi;
    /**
     * Used only to post work onto the UI thread. It is assigned in onCreate and set back to null
     * in onDestroy.
     */
    public Activity hostActivity;

    /**
     * Each delivered SimpleBridgeInit broadcast builds a fresh method map and registers it again
     * on the bridge for the web view the fragment has at that moment.
     */
    public BroadcastReceiver bridgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("CordovaBridgeFragment", "onReceive");
            // Keys are the names the page calls. Every handler gets the argument array and two
            // callbacks, but answers only through the first, always passing an array, which may be
            // empty.
            Map<String, SimpleBridge.NativeMethod> nativeMethods = new HashMap<>();
            // Takes no arguments and replies with an empty array once the host has been notified.
            nativeMethods.put("componentReady", new SimpleBridge.NativeMethod() {
                @Override
                public void execute(JSONArray jsonArray, SimpleBridge.JsCallback jsCallback, SimpleBridge.JsCallback jsCallback1) {
                    hostActivity.runOnUiThread(() -> {
                        nativeApi.componentReady();
                        jsCallback.call(new JSONArray());
                    });
                }
            });

            // Index 0 must be readable as a boolean. If it is missing or of another kind, the
            // JSONException is printed and the page gets no reply.
            nativeMethods.put("conversationClosed", new SimpleBridge.NativeMethod() {
                @Override
                public void execute(JSONArray jsonArray, SimpleBridge.JsCallback jsCallback, SimpleBridge.JsCallback jsCallback1) {
                    hostActivity.runOnUiThread(() -> {
                        try {
                            nativeApi.conversationClosed(
                                    jsonArray.getBoolean(0)
                            );
                            jsCallback.call(new JSONArray());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });

           nativeMethods.put("openHealthFolder", new SimpleBridge.NativeMethod() {
               @Override
               public void execute(JSONArray jsonArray, SimpleBridge.JsCallback jsCallback, SimpleBridge.JsCallback jsCallback1) {
                   hostActivity.runOnUiThread(() -> {
                       nativeApi.openHealthFolder();
                       jsCallback.call(new JSONArray());
                   });
               }
           });

            // refreshToken runs synchronously on the UI thread, and its return value is sent back
            // as the only element of the reply. For example, a returned "abc" reaches the page as
            // ["abc"].
            nativeMethods.put("refreshToken", new SimpleBridge.NativeMethod() {
                @Override
                public void execute(JSONArray jsonArray, SimpleBridge.JsCallback jsCallback, SimpleBridge.JsCallback jsCallback1) {
                    hostActivity.runOnUiThread(() -> {
                        try {
                            String token = nativeApi.refreshToken(
                                    jsonArray.getString(0)
                            );
                            JSONArray callbackResult = new JSONArray();
                            callbackResult.put(token);
                            jsCallback.call(callbackResult);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });


            // Same shape as conversationClosed: one boolean at index 0 and an empty reply, with no
            // reply if that boolean cannot be read.
            nativeMethods.put("videocallFinished", new SimpleBridge.NativeMethod() {
                @Override
                public void execute(JSONArray jsonArray, SimpleBridge.JsCallback jsCallback, SimpleBridge.JsCallback jsCallback1) {
                    hostActivity.runOnUiThread(() -> {
                        try {
                            nativeApi.videocallFinished(
                                    jsonArray.getBoolean(0)
                            );
                            jsCallback.call(new JSONArray());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });

            // Reads five entries as strings, in the order category, action, label, value, extra.
            // getString turns a number such as 3 into "3". With fewer than five entries it throws,
            // and the reply is skipped.
            nativeMethods.put("sendAnalyticsEvent", new SimpleBridge.NativeMethod() {
                @Override
                public void execute(JSONArray jsonArray, SimpleBridge.JsCallback jsCallback, SimpleBridge.JsCallback jsCallback1) {
                    hostActivity.runOnUiThread(() -> {
                        try {
                            nativeApi.sendAnalyticsEvent(
                                    jsonArray.getString(0),
                                    jsonArray.getString(1),
                                    jsonArray.getString(2),
                                    jsonArray.getString(3),
                                    jsonArray.getString(4)
                            );
                            jsCallback.call(new JSONArray());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });


            // Index 1 is read with getLong, so a JS number such as 1700000000000 arrives as a
            // millisecond count and is autoboxed to the Long parameter.
            nativeMethods.put("sendCallStats", new SimpleBridge.NativeMethod() {
                @Override
                public void execute(JSONArray jsonArray, SimpleBridge.JsCallback jsCallback, SimpleBridge.JsCallback jsCallback1) {
                    hostActivity.runOnUiThread(() -> {
                        try {
                            nativeApi.sendCallStats(
                                    jsonArray.getString(0),
                                    jsonArray.getLong(1)
                            );
                            jsCallback.call(new JSONArray());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
            // The bridge instance is looked up from the web view when the broadcast arrives, so
            // these methods become callable only after this fragment has received a
            // SimpleBridgeInit broadcast.
            SimpleBridge.getInstance(getWebView()).registerNativeMethods(nativeMethods);
        }
    };

    public void setNativeApi(NativeApi nativeApi) {
        this.nativeApi = nativeApi;
    }

    /**
     * Calls the page's setBaseUrl with [baseUrl] and relays the outcome on the UI thread. The
     * error path always reports the fixed text "Error", whatever the page sent back. If starting
     * the call throws JSONException, it is only logged and the listener is never called.
     */
    public void setBaseUrl(String baseUrl, OnSetBaseUrlCallback callback) {
        CordovaWebView webView = getWebView();
        JSONArray params = new JSONArray();
        params.put(baseUrl);
        try {
            SimpleBridge.getInstance(webView).callJsMethod("setBaseUrl", params, new SimpleBridge.JsCallback() {
                @Override
                public void call(JSONArray jsonArray) {
                    hostActivity.runOnUiThread(() -> {
                        callback.success();
                    });
                }
            }, new SimpleBridge.JsCallback() {
                @Override
                public void call(JSONArray jsonArray) {
                    hostActivity.runOnUiThread(() -> {
                        callback.error("Error");
                    });
                }
            });
        } catch (JSONException e) {
            Log.e("CordovaBridgeFragment", e.getMessage(), e);
        }
    }

    /**
     * Follows the same pattern as setBaseUrl with [lang]. The page's error payload is dropped in
     * favour of "Error", and a JSONException at call time leaves the listener silent.
     */
    public void setDefaultLanguage(String lang, OnSetDefaultLanguageCallback callback) {
        CordovaWebView webView = getWebView();
        JSONArray params = new JSONArray();
        params.put(lang);
        try {
            SimpleBridge.getInstance(webView).callJsMethod("setDefaultLanguage", params, new SimpleBridge.JsCallback() {
                @Override
                public void call(JSONArray jsonArray) {
                    hostActivity.runOnUiThread(() -> {
                        callback.success();
                    });
                }
            }, new SimpleBridge.JsCallback() {
                @Override
                public void call(JSONArray jsonArray) {
                    hostActivity.runOnUiThread(() -> {
                        callback.error("Error");
                    });
                }
            });
        } catch (JSONException e) {
            Log.e("CordovaBridgeFragment", e.getMessage(), e);
        }
    }

    /**
     * Sends [callId, guestName] in that order. Unlike the two setters, the error path passes on
     * the page's error code from index 0 and its message from index 1. If either is missing, the
     * exception is printed and the listener hears nothing.
     */
    public void launchVideocall(String callId, String guestName, OnLaunchVideocallCallback callback) {
        CordovaWebView webView = getWebView();
        JSONArray params = new JSONArray();
        params.put(callId);
        params.put(guestName);
        try {
            SimpleBridge.getInstance(webView).callJsMethod("launchVideocall", params, new SimpleBridge.JsCallback() {
                @Override
                public void call(JSONArray jsonArray) {
                    hostActivity.runOnUiThread(() -> {
                        callback.success();
                    });
                }
            }, new SimpleBridge.JsCallback() {
                @Override
                public void call(JSONArray jsonArray) {
                    hostActivity.runOnUiThread(() -> {
                        try {
                            callback.error(
                                    jsonArray.getString(0),
                                    jsonArray.getString(1)
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            Log.e("CordovaBridgeFragment", e.getMessage(), e);
        }
    }

    /**
     * Sends [language, token] in that order, so the page must read the language at index 0 and the
     * token at index 1. Errors reach the listener as code and message, as in launchVideocall.
     */
    public void loginWithOAuth(String language, String token, OnLoginWithOAuthCallback callback) {
        CordovaWebView webView = getWebView();
        JSONArray params = new JSONArray();
        params.put(language);
        params.put(token);
        try {
            SimpleBridge.getInstance(webView).callJsMethod("loginWithOAuth", params, new SimpleBridge.JsCallback() {
                @Override
                public void call(JSONArray jsonArray) {
                    hostActivity.runOnUiThread(() -> {
                        callback.success();
                    });
                }
            }, new SimpleBridge.JsCallback() {
                @Override
                public void call(JSONArray jsonArray) {
                    hostActivity.runOnUiThread(() -> {
                        try {
                            callback.error(
                                    jsonArray.getString(0),
                                    jsonArray.getString(1)
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            Log.e("CordovaBridgeFragment", e.getMessage(), e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // Keep only the lower 16 bits of the request code
        int newrequestCode = requestCode & 0xffff;
        // For example, 0x00010005 becomes 5 before the superclass handles the result.
        super.onActivityResult(newrequestCode, resultCode, intent);
    }
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Taken after super.onCreate. Every runOnUiThread call in the handlers and callbacks goes
        // through this reference.
        hostActivity = getActivity();
        Log.d("CordovaBridgeFragment", "Registering broadcastReceiver");
        // Because LocalBroadcastManager is used, only broadcasts sent inside this app's process
        // with action SimpleBridgeInit reach the receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(bridgeReceiver, new IntentFilter("SimpleBridgeInit"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before the field is cleared, because passing null to unregisterReceiver
        // would not remove the registered receiver. After this, no further broadcast can register
        // methods for this fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(bridgeReceiver);
        bridgeReceiver = null;
        hostActivity = null;
    }

    /**
     * The native end of the bridge. Each method matches one registered name, and its parameter
     * order matches the indices of the JS argument array.
     */
    public interface NativeApi {
        void componentReady();
        void conversationClosed(boolean password);

        void openHealthFolder();
        String refreshToken(String oldToken);

        void videocallFinished(boolean success);

        void sendAnalyticsEvent(String eventCategory, String eventAction, String eventLabel, String eventValue, String eventExtra);
        void sendCallStats(String videocallInfo, Long timestampMillis);
    }

    /**
     * setBaseUrl reports to this listener; error always receives "Error".
     */
    public interface OnSetBaseUrlCallback {
        void success();
        void error(String msg);
    }

    /**
     * setDefaultLanguage reports to this listener; error always receives "Error".
     */
    public interface OnSetDefaultLanguageCallback {
        void success();
        void error(String msg);
    }

    /**
     * launchVideocall reports to this listener; error receives the page's code and message from
     * indices 0 and 1.
     */
    public interface OnLaunchVideocallCallback {
        void success();
        void error(String code, String msg);
    }

    /**
     * loginWithOAuth reports to this listener; its code and message come from the page's error
     * array at indices 0 and 1.
     */
    public interface OnLoginWithOAuthCallback {
        void success();
        void error(String code, String msg);
    }
}
