/*
 * Wraps another CheckSymptomAskDoctorView and hands its single navigateTo call to
 * threadSpec.execute as a Runnable, so threadSpec decides where and when the wrapped view runs it.
 * The parameters are not declared final but are never reassigned, which lets the anonymous
 * Runnable capture them.
 */
package com.quasatix.dkv.mvp.checksymptom;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedCheckSymptomAskDoctorView implements CheckSymptomAskDoctorView {

    public final CheckSymptomAskDoctorView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedCheckSymptomAskDoctorView(CheckSymptomAskDoctorView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void navigateTo(String epigraph, int requestCode) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.navigateTo(epigraph, requestCode);
            }
        });
    }
}
