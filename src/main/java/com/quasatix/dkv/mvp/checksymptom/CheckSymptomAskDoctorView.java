/*
 * Declares the single navigation call, with an epigraph and a request code, that
 * CheckSymptomAskDoctorPresenter makes on its view.
 */
package com.quasatix.dkv.mvp.checksymptom;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface CheckSymptomAskDoctorView {

    void navigateTo(String epigraph, int requestCode);

}
