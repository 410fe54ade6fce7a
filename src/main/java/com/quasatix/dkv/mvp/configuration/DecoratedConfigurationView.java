/*
 * Wraps another ConfigurationView and runs configWebView and loadUrl through the given ThreadSpec,
 * while initUi goes straight to the wrapped view on the caller's thread. The wrapped view and the
 * ThreadSpec are set once, at construction.
 */
package com.quasatix.dkv.mvp.configuration;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedConfigurationView implements ConfigurationView {
    public final ConfigurationView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedConfigurationView(ConfigurationView undecoratedConfigurationView,
                                      ThreadSpec mainThreadSpec) {
        this.undecoratedView = undecoratedConfigurationView;
        this.threadSpec = mainThreadSpec;
    }

    @Override
    public void configWebView() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {

                undecoratedView.configWebView();
            }
        });
    }

    @Override
    public void initUi() {
        // Called directly, not through threadSpec, so it runs on whatever thread calls initUi.
        undecoratedView.initUi();
    }

    @Override
    public void loadUrl(final String data) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.loadUrl(data);
            }
        });
    }

}
