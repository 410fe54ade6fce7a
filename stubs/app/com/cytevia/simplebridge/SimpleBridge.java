// Stand-in for com.cytevia.simplebridge.SimpleBridge (unpublished Cordova plugin): a two-way bridge between native code and the page.
package com.cytevia.simplebridge;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Cordova plugin "SimpleBridge" (declared in res/xml/config.xml), one per web view. The page's
 * bridge script calls its actions through cordova.exec:
 * <ul>
 * <li>{@code init []}: the script is loaded; a "SimpleBridgeInit" local broadcast asks the hosts to
 * register their native methods;</li>
 * <li>{@code callNative [name, args]}: runs a registered native method; its success/error callbacks
 * answer this exec call with their array;</li>
 * <li>{@code jsResult [callbackId, ok, result]}: the page's answer to a call made by
 * {@link #callJsMethod}.</li>
 * </ul>
 * A native call into the page is evaluated in the web view as
 * {@code SimpleBridge.onNativeCall({"method":..,"params":[..],"callbackId":".."});}.
 */
public class SimpleBridge extends CordovaPlugin {
    public static final String SERVICE = "SimpleBridge";
    public static final String INIT_ACTION = "SimpleBridgeInit";

    public interface NativeMethod {
        void execute(JSONArray args, JsCallback success, JsCallback error);
    }

    public interface JsCallback {
        void call(JSONArray result);
    }

    private final Map<String, NativeMethod> nativeMethods = new ConcurrentHashMap<>();
    private final Map<String, JsCallback[]> pendingCalls = new ConcurrentHashMap<>();
    private final AtomicInteger nextCallbackId = new AtomicInteger();

    public static SimpleBridge getInstance(CordovaWebView webView) {
        return (SimpleBridge) webView.getPluginManager().getPlugin(SERVICE);
    }

    public void registerNativeMethods(Map<String, NativeMethod> methods) {
        nativeMethods.putAll(methods);
    }

    public void callJsMethod(String method, JSONArray params, JsCallback success, JsCallback error) throws JSONException {
        String callbackId = String.valueOf(nextCallbackId.incrementAndGet());
        JSONObject call = new JSONObject().put("method", method).put("params", params).put("callbackId", callbackId);
        pendingCalls.put(callbackId, new JsCallback[]{success, error});
        String script = "SimpleBridge.onNativeCall(" + call + ");";
        cordova.getActivity().runOnUiThread(() -> webView.getEngine().evaluateJavascript(script, null));
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        switch (action) {
            case "init":
                LocalBroadcastManager.getInstance(cordova.getContext()).sendBroadcast(new Intent(INIT_ACTION));
                callbackContext.success();
                return true;
            case "callNative":
                String name = args.getString(0);
                NativeMethod method = nativeMethods.get(name);
                if (method == null) {
                    callbackContext.error("No native method " + name);
                    return true;
                }
                JSONArray methodArgs = args.optJSONArray(1);
                method.execute(methodArgs != null ? methodArgs : new JSONArray(),
                        result -> callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, result)),
                        result -> callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, result)));
                return true;
            case "jsResult":
                JsCallback[] callbacks = pendingCalls.remove(args.getString(0));
                if (callbacks == null) {
                    callbackContext.error("No pending call " + args.getString(0));
                    return true;
                }
                JSONArray result = args.optJSONArray(2);
                callbacks[args.getBoolean(1) ? 0 : 1].call(result != null ? result : new JSONArray());
                callbackContext.success();
                return true;
            default:
                return false;
        }
    }
}
