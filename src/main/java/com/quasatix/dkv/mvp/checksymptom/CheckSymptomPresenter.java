/*
 * Backs the symptom-check screen. It turns view actions into navigation calls and starts a PDF
 * session-info request through the Mediktor SessionBO. It also picks the urgency label and
 * background for a fragment, and uploads pending documents through CreateDocumentUseCase,
 * reporting the mapped response or a converted error. Navigation and upload results go through
 * getView(), while the urgency result goes straight to the fragment passed in.
 */
package com.quasatix.dkv.mvp.checksymptom;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.PendingDocument;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.fragment.CheckSymptomFragment;
import com.quasatix.dkv.usecase.create_document.CreateDocumentDataError;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;

import quatavel.controller.RFMessageReceiver;

public class CheckSymptomPresenter extends Presenter<CheckSymptomView> {

    public final UseCaseInvoker mUseCaseInvoker;
    public final CreateDocumentUseCase mCreateDocumentUseCase;
    public final Mapper<CreateDocumentResponse, CreateDocumentDataEntity> mCreateDocumentMapper;

    public CheckSymptomPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker, CreateDocumentUseCase createDocumentUseCase, Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper) {
        super(viewInjector, CheckSymptomView.class);
        mUseCaseInvoker = useCaseInvoker;
        mCreateDocumentUseCase = createDocumentUseCase;
        mCreateDocumentMapper = createDocumentMapper;
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }


    public void launchEmergencyCall() {
        getView().navigateToEmergencyCall();
    }

    public void navigateToAskDoctor() {
        getView().navigateToAsk();
    }

    public void navigateToDoctors24() {
        // Uses the same request code that CheckSymptomAskDoctorPresenter passes for its
        // navigation.
        getView().navigateTo(2045);

    }

    /**
     * The receiver is added as a subscriber on sessionVO before the request is issued, so it is
     * already registered when the session object reports back.
     */
    public void getPdfInfo(RFMessageReceiver rfMessageReceiver, SessionVO sessionVO) {
        sessionVO.addSubscriber(rfMessageReceiver);
        MediktorCoreApp.getBO(SessionBO.class).doGetSessionInfoPdf(sessionVO);

    }

    /**
     * Maps urgency 0, 1 and 2 to "low", "middle" and "high", each with a matching background. Any
     * other value, such as 3, keeps the empty label and the bg_relative_diary background. A null
     * urgency throws NullPointerException when the switch unboxes it.
     */
    public void getColorUrgency(CheckSymptomFragment checkSymptomFragment, Integer urgency) {
        Drawable fondo= ContextCompat.getDrawable(checkSymptomFragment.getContext(),R.drawable.bg_relative_diary);

        String mUrgency = "";

        switch (urgency){
            case 0:
                fondo = ContextCompat.getDrawable(checkSymptomFragment.getContext(),R.drawable.bg_urgency_low);
                mUrgency="low";
                break;

            case 1:
                fondo = ContextCompat.getDrawable(checkSymptomFragment.getContext(),R.drawable.bg_ugency_midle);
                mUrgency="middle";
                break;

            case 2:
                fondo = ContextCompat.getDrawable(checkSymptomFragment.getContext(),R.drawable.bg_urgency_high);
                mUrgency="high";
                break;
        }

        // Calls the fragment itself rather than getView(), so the result is delivered on the
        // calling thread.
        checkSymptomFragment.urgencyInit(mUrgency,fondo);
    }

    public void uploadPendingDocument(Activity activity, PendingDocument document) {

        // mCreateDocumentUseCase is one shared instance, so its params must be set right before
        // each execution.
        mCreateDocumentUseCase.setParams(activity, document.getMsadId(), document.getCreateDocumentRequest());

        new UseCaseExecution<>(mCreateDocumentUseCase).result(createDocumentResponse -> getView().onPendingDocumentUploaded(mCreateDocumentMapper.map(createDocumentResponse)))
                .error(CreateDocumentDataError.class, useCaseError -> {
                    // Utils.convertError turns the raw error message into the text that is passed
                    // to the view.
                    getView().onPendingDocumentError(Utils.convertError(useCaseError.getMessage()));
                })
                .execute(mUseCaseInvoker);

    }

}
