/*
 * Implements CheckSymptomAskDoctorView with a navigateTo that ignores every call.
 */
package com.quasatix.dkv.mvp.checksymptom;

public class NullCheckSymptomAskDoctorView implements CheckSymptomAskDoctorView {

    @Override
    public void navigateTo(String epigraph, int requestCode) {
        // NO-OP
    }

}
