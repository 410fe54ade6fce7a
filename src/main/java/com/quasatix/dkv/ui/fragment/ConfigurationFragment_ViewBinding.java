/*
 * Finds the configuration WebView in the fragment's layout and stores it in wv_body when
 * constructed, then clears it on unbind; findRequiredViewAsType throws if the id is missing or the
 * view is not a WebView.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class ConfigurationFragment_ViewBinding implements Unbinder {
    public ConfigurationFragment target;

    public ConfigurationFragment_ViewBinding(ConfigurationFragment target, View source) {
        this.target = target;

        target.wv_body = Utils.findRequiredViewAsType(source, R.id.fragment_configuration_body, "field 'wv_body'", WebView.class);
    }

    @Override
    public void unbind() {
        ConfigurationFragment target = this.target;
        // Target is nulled by the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_body = null;
    }
}
