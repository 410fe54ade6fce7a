/*
 * Implements CheckSymptomView with seven methods that all do nothing, so navigation, urgency and
 * upload results sent to it are dropped without effect and without error.
 */
package com.quasatix.dkv.mvp.checksymptom;

import android.graphics.drawable.Drawable;

import com.quasatix.dkv.entity.CreateDocumentDataEntity;

public class NullCheckSymptomView implements CheckSymptomView {


    @Override
    public void initUi() {
        // NO OP
    }

    @Override
    public void navigateTo(int requestCode) {
        // NO-OP
    }

    @Override
    public void navigateToAsk() {
        // NO-OP
    }

    @Override
    public void urgencyInit(String temporallyAnswer, Drawable drawable) {
        // NO-OP
    }

    @Override
    public void navigateToEmergencyCall() {
        //NO-OP
    }

    @Override
    public void onPendingDocumentUploaded(CreateDocumentDataEntity createDocumentDataEntity) {
        // NO-OP
    }

    @Override
    public void onPendingDocumentError(String messageError) {
        // NO-OP
    }
}
