/*
 * Wraps another CheckSymptomView and forwards each call to it. initUi calls the wrapped view
 * directly on the caller's thread. The other six methods each put their call in a Runnable passed
 * to threadSpec.execute, so threadSpec decides where and when the wrapped view receives
 * navigation, urgency and upload results. Parameters are final so the Runnables can capture them.
 */
package com.quasatix.dkv.mvp.checksymptom;

import android.graphics.drawable.Drawable;

import com.quasatix.dkv.entity.CreateDocumentDataEntity;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedCheckSymptomView implements CheckSymptomView {

    public final CheckSymptomView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedCheckSymptomView(CheckSymptomView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    /**
     * Because this call is not routed through threadSpec, the wrapped view's initUi has finished
     * by the time this returns.
     */
    @Override
    public void initUi() {
        undecoratedView.initUi();
    }

    @Override
    public void navigateTo(final int requestCode) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.navigateTo(requestCode);
            }
        });
    }

    @Override
    public void navigateToAsk() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.navigateToAsk();
            }
        });
    }


    @Override
    public void urgencyInit(final String urgencyLevel, final Drawable color) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.urgencyInit(urgencyLevel, color);
            }
        });
    }

    @Override
    public void navigateToEmergencyCall() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.navigateToEmergencyCall();
            }
        });
    }

    @Override
    public void onPendingDocumentUploaded(final CreateDocumentDataEntity createDocumentDataEntity) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onPendingDocumentUploaded(createDocumentDataEntity);
            }
        });
    }

    @Override
    public void onPendingDocumentError(final String messageError) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onPendingDocumentError(messageError);
            }
        });
    }
}
