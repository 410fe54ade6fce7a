/*
 * Declares the calls CheckSymptomPresenter makes on its view: UI setup, navigation, the urgency
 * label with its background drawable, and the outcome of a pending document upload as either a
 * mapped entity or an error message. @ThreadDecoratedView pairs it with DecoratedCheckSymptomView.
 */
package com.quasatix.dkv.mvp.checksymptom;

import android.graphics.drawable.Drawable;

import com.quasatix.dkv.entity.CreateDocumentDataEntity;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface CheckSymptomView {

    void initUi();

    void navigateTo(int requestCode);

    void navigateToAsk();

    void urgencyInit(String low, Drawable Urgency_low);

    void navigateToEmergencyCall();

    void onPendingDocumentUploaded(CreateDocumentDataEntity createDocumentDataEntity);

    void onPendingDocumentError(String messageError);
}
