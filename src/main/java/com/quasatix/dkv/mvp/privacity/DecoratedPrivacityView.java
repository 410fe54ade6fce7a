/*
 * Wraps a PrivacityView so that configWebView and loadUrl are packed into Runnables and executed
 * through the ThreadSpec. initUi is forwarded directly on the caller's thread. The wrapped view
 * and ThreadSpec are fixed at construction.
 */
package com.quasatix.dkv.mvp.privacity;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedPrivacityView implements PrivacityView {

    public final PrivacityView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedPrivacityView(final PrivacityView undecoratedView, final ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }


    @Override
    public void configWebView() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.configWebView();
            }
        });
    }

    @Override
    public void initUi() {
        // Bypasses threadSpec and runs synchronously on the calling thread.
        undecoratedView.initUi();
    }

    @Override
    public void loadUrl(final String url) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.loadUrl(url);
            }
        });
    }
}
