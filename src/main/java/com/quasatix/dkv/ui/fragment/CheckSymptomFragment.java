/*
 * Shows the result of a finished symptom session on top of a base session-summary fragment. It
 * splits the session's conclusions into a highlighted list and a collapsible list of the rest,
 * marks the urgency level, and wires buttons for emergency dialing, asking a doctor and leaving.
 * The binding is inflated and the presenter injected in onCreateView, then the presenter is
 * attached in onViewCreated and detached in onDestroy. The PDF report is requested through the
 * presenter and its download result arrives in processMessage, which stores the file, uploads it
 * unless a flagged conclusion was found, and enables sharing. The upload callback fills
 * mDocumentDataEntity, which navigateToAsk hands to the next screen.
 */
package com.quasatix.dkv.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.databinding.FragmentCheckSymptomBinding;
import com.quasatix.dkv.di.component.DaggerCheckSymptomComponent;
import com.quasatix.dkv.di.module.CheckSymptomModule;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.PendingDocument;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.Doctor24Message;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.mvp.checksymptom.CheckSymptomPresenter;
import com.quasatix.dkv.mvp.checksymptom.CheckSymptomView;
import com.quasatix.dkv.ui.activity.CheckSymptomAskDoctorActivity;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.IllnessAdapter;
import com.quasatix.dkv.ui.adapter.IllnessLessPriorityAdapterParent;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.SessionSummaryV2Fragment;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class CheckSymptomFragment extends SessionSummaryV2Fragment implements CheckSymptomView {

    public static final String TAG = "CheckSymptomFragment";

    public FragmentCheckSymptomBinding mFragmentCheckSymptomBinding;

    @Inject
    public CheckSymptomPresenter mSummaryPresenter;

    /**
     * Full conclusion list of the session, assigned in initUi and used as the source that is split
     * into the two lists below.
     */
    public SessionConclusionVL mSessionConclusion;
    /**
     * The empty initial instance is replaced in initUi by the session's summary list, so it is
     * only read before that point.
     */
    public SessionConclusionVL mSessionConclusionVLMoreRelevant = new SessionConclusionVL();
    /**
     * Starts empty and only grows, through getConclusionsByRelevant, with conclusions that are not
     * in the summary list.
     */
    public SessionConclusionVL mSessionConclusionLessRelevant = new SessionConclusionVL();
    /**
     * Becomes true once any conclusion is flagged; it blocks the PDF upload and makes navigateTo
     * send an extra message before leaving.
     */
    public Boolean mIsNasty = false;
    /**
     * Stays null until processMessage handles a PDF download; the download button checks it to
     * choose between requesting again and showing the viewer.
     */
    public File mFilePdf = null;
    /**
     * Built from the upload response; navigateToAsk passes it on, so it is null there if the
     * upload has not finished.
     */
    public DocumentDataEntity mDocumentDataEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        mFragmentCheckSymptomBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_symptom, container, false);

        Activity activity = requireActivity();
        ((DkvApp) activity.getApplication()).cancelTimer();

        // Injection happens here, so mSummaryPresenter exists from onCreateView on; onViewCreated
        // and initUi both depend on it.
        DaggerCheckSymptomComponent.builder()
                .appComponent(((DkvApp) activity.getApplication()).getAppComponent())
                .checkSymptomModule(new CheckSymptomModule())
                .build().inject(this);

        return mFragmentCheckSymptomBinding.getRoot();
    }

    @Override
    public void initUi() {
        mFragmentCheckSymptomBinding.setSessionConclusions(currentSession.getSessionConclusions());
        mSessionConclusion = currentSession.getSessionConclusions().getSessionConclusions();

        // With an empty summary list all list building and the danger check are skipped, the
        // less-relevant list stays empty and the recommendation text is shown instead.
        mSessionConclusionVLMoreRelevant = currentSession.getSessionConclusions().getSummarySessionConclusionList();
        if (mSessionConclusionVLMoreRelevant.size() != 0) {
            // The split must run first, because checkSymptomDanger and initExpandableList both
            // read the less-relevant list it fills.
            getConclusionsByRelevant();
            checkSymptomDanger();
            initRecyclerIllness();
            initExpandableList();
        } else {
            // Html.fromHtml renders the recommendation's markup into styled text for the toolbar.
            mFragmentCheckSymptomBinding.toolbarText.setText(Html.fromHtml(currentSession.getSessionConclusions().getSummarySessionRecommendation()));
        }

        mFragmentCheckSymptomBinding.saveDocument.setOnClickListener(v -> mSummaryPresenter.launchEmergencyCall());


        // The PDF is requested at once; the progress bar is only shown for requests repeated from
        // the download button.
        mSummaryPresenter.getPdfInfo(this, currentSession);

        // Example: a tap before the download has finished finds mFilePdf null, shows progress and
        // requests again; after processMessage has stored an existing file the tap slides in the
        // viewer.
        mFragmentCheckSymptomBinding.downloadInformText.setOnClickListener(v -> {
            if (mFilePdf == null || !mFilePdf.exists()) {
                mFragmentCheckSymptomBinding.progressBar.setVisibility(View.VISIBLE);
                mSummaryPresenter.getPdfInfo(this, currentSession);
            } else {
                showPdfView();
            }
        });

        mFragmentCheckSymptomBinding.askDoctorButton.setOnClickListener(v -> mSummaryPresenter.navigateToAskDoctor());

        mFragmentCheckSymptomBinding.arrowImage.setOnClickListener(v -> {
            // The arrow first closes an open PDF viewer; only when the viewer is hidden does it
            // navigate.
            if (mFragmentCheckSymptomBinding.clPdfView.getVisibility() == View.VISIBLE) {
                mFragmentCheckSymptomBinding.clPdfView.setVisibility(View.GONE);
            } else {
                mSummaryPresenter.navigateToDoctors24();
            }
        });

        mFragmentCheckSymptomBinding.closeImage.setOnClickListener(v -> navigateTo(2001));

        // The urgency enum goes to the presenter; urgencyInit is the view callback that applies a
        // level string and drawable.
        mSummaryPresenter.getColorUrgency(this, currentSession.getSessionConclusions().getUrgencyEnum());
    }

    private void showPdfView() {
        // The viewer is made visible before the slide-up animation starts, then loads the stored
        // file.
        Animation pdfContainerSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        mFragmentCheckSymptomBinding.clPdfView.setVisibility(View.VISIBLE);
        mFragmentCheckSymptomBinding.clPdfView.startAnimation(pdfContainerSlideUp);
        mFragmentCheckSymptomBinding.pdfView.fromFile(mFilePdf).load();
    }

    /**
     * Checks the highlighted list before the less-relevant one and returns at the first flagged
     * conclusion, so isSymptomNasty runs at most once per call even if both lists hold flagged
     * items.
     */
    private void checkSymptomDanger() {
        for (SessionConclusionVO sessionConclusionVO : mSessionConclusionVLMoreRelevant) {
            if (sessionConclusionVO.getIsNasty()) {
                isSymptomNasty(sessionConclusionVO.getIsNasty());
                return;
            }
        }
        for (SessionConclusionVO sessionConclusionVO : mSessionConclusionLessRelevant) {
            if (sessionConclusionVO.getIsNasty()) {
                isSymptomNasty(sessionConclusionVO.getIsNasty());
                return;
            }
        }
    }

    private void getConclusionsByRelevant() {
        for (SessionConclusionVO sessionConclusionVO : mSessionConclusion) {
            // Membership uses SessionConclusionVO equality, so an item present in both lists is
            // shown only among the highlighted ones.
            if (!mSessionConclusionVLMoreRelevant.contains(sessionConclusionVO)) {
                mSessionConclusionLessRelevant.add(sessionConclusionVO);
            }
        }
    }

    private void initExpandableList() {
        if (mSessionConclusionLessRelevant.size() > 0) {
            List<String> headerList = new ArrayList<>();
            headerList.add(getString(R.string.less_relevant));
            // One header group holds every less-relevant conclusion; with none, the list is hidden
            // instead.
            IllnessLessPriorityAdapterParent illnessLessPriorityAdapterParent = new IllnessLessPriorityAdapterParent(getContext(), headerList, mSessionConclusionLessRelevant, currentSession.getSessionConclusions());
            setExpandableList(mFragmentCheckSymptomBinding.recyclerRelevant, mSessionConclusionLessRelevant.size());
            mFragmentCheckSymptomBinding.recyclerRelevant.setAdapter(illnessLessPriorityAdapterParent);
        } else {
            mFragmentCheckSymptomBinding.recyclerRelevant.setVisibility(View.GONE);
        }
    }

    private void initRecyclerIllness() {
        mFragmentCheckSymptomBinding.recyclerIllnessList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        IllnessAdapter illnessAdapter = new IllnessAdapter();
        illnessAdapter.setIllnessData(mSessionConclusionVLMoreRelevant, currentSession.getSessionConclusions());
        mFragmentCheckSymptomBinding.recyclerIllnessList.setAdapter(illnessAdapter);
    }

    /**
     * On expand, the measured heights of the currently laid-out children plus one divider each are
     * summed, the child count is added and the result multiplied by listLength + 3; e.g. two 50 px
     * children, 1 px dividers, listLength 4 give (102 + 2) * 7 = 728. On collapse the height is
     * fixed at 170.
     */
    public void setExpandableList(ExpandableListView listView, final int listLength) {
        listView.setOnGroupExpandListener(groupPosition -> {
            // Get the group item total height
            int totalHeight = 0;
            for (int i = 0; i < listView.getChildCount(); i++) {
                View listItem = listView.getChildAt(i);
                totalHeight += listItem.getMeasuredHeight() + listView.getDividerHeight();
            }
            listView.getLayoutParams().height = (totalHeight + listView.getChildCount()) * (listLength + 3);
        });

        listView.setOnGroupCollapseListener(groupPosition -> listView.getLayoutParams().height = 170);
    }

    /**
     * Reached from checkSymptomDanger only with a true flag; sends two messages on channel 2047,
     * and a send failure is printed without stopping the navigation that follows.
     */
    private void isSymptomNasty(Boolean isNasty) {
        this.mIsNasty = true;

        try {
            ComunicatorManager.getInstance().sendMessage(2047, new DefaultBooleanMessage(isNasty));
            ComunicatorManager.getInstance().sendMessage(2047, new Doctor24Message(Constants.callType));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }

        mSummaryPresenter.navigateToDoctors24();
    }

    @Override
    public void navigateTo(int id) {
        // The id is forwarded as a string only for flagged sessions; HomeActivity is started in
        // both cases.
        if (mIsNasty) {
            try {
                ComunicatorManager.getInstance().sendMessage(1001, new StringMessage(String.valueOf(id), "medical_services_view_id"));
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
        }
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    @Override
    public void navigateToEmergencyCall() {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:112"));
        startActivity(intent);
    }

    @Override
    public void navigateToAsk() {
        Intent intent = new Intent(getActivity(), CheckSymptomAskDoctorActivity.class);
        // The entity goes in as an extra, so the next screen gets null if the upload callback has
        // not run yet.
        intent.putExtra("Document", mDocumentDataEntity);
        startActivity(intent);
        // Logout and removal of user data run right after the next screen is started.
        MediktorCoreApp.getBO(ConfigurationBO.class).doLogout();
        MediktorCoreApp.getBO(ConfigurationBO.class).removeUserData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching after the view exists lets presenter callbacks touch the binding.
        mSummaryPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSummaryPresenter.detachView();
    }

    @Override
    public void requestData() {
        super.requestData();
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        // Any error message, whatever its type, hides progress and shows the snackbar without
        // reaching the base class.
        if (message.hasError()) {
            mFragmentCheckSymptomBinding.progressBar.setVisibility(View.GONE);
            Utils.showSnackbar(
                    requireActivity().findViewById(android.R.id.content),
                    requireActivity().getString(R.string.no_retrieve_file),
                    ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error),
                    -1
            );
        } else if (WebServiceType.WEBSERVICE_SESSION_PDF_DOWNLOAD.equals(params.getNotificationType())) {
            mFragmentCheckSymptomBinding.progressBar.setVisibility(View.GONE);

            SessionVO sessionVo = (SessionVO) message;
            // The file is looked up in the app's private files directory by the name the session
            // reports.
            mFilePdf = MediktorApp.getInstance().getAppContext().getFileStreamPath(sessionVo.getFilenameForSystem());

            // A missing file or a set mIsNasty both lead to the same snackbar, and the share
            // button then gets no listener.
            if (mFilePdf.exists() && !mIsNasty) {
                // MsaId must hold a decimal integer string, since Integer.parseInt throws
                // otherwise.
                String msaId = PreferenceManager.getInstance().getString("MsaId");
                // The whole file is read and base64-encoded into the request body together with
                // its name, type, extension and the number 6.
                CreateDocumentRequest createDocumentRequest = new CreateDocumentRequest(
                        "Symptom Checker",
                        "SymptomChecker",
                        "pdf",
                        6,
                        Utils.encodeFileToBase64(mFilePdf.getPath())
                );
                PendingDocument pendingDocument = new PendingDocument(Integer.parseInt(msaId), createDocumentRequest);

                mSummaryPresenter.uploadPendingDocument(
                        requireActivity(),
                        pendingDocument
                );

                // The share action exists only after a successful download; FileProvider turns the
                // private file into a content URI that other apps can open.
                mFragmentCheckSymptomBinding.shareDocumentButton.setOnClickListener(view -> {
                    Uri uri = FileProvider.getUriForFile(
                            requireActivity(),
                            Utils.getProviderAuthority(),
                            mFilePdf
                    );
                    Intent i = ShareCompat.IntentBuilder.from(requireActivity())
                            .setStream(uri)
                            .getIntent();
                    // The type is set on the built intent, overriding whatever the builder set.
                    i.setType("application/pdf");
                    startActivity(i);
                });
            } else {
                Utils.showSnackbar(
                        requireActivity().findViewById(android.R.id.content),
                        requireActivity().getString(R.string.no_retrieve_file),
                        ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error),
                        -1
                );
            }
        } else {
            // Other notification types keep the base fragment's handling.
            super.processMessage(params, message);
        }
    }

    @Override
    public void urgencyInit(String urgency, Drawable circle) {
        // Values other than low, middle and high fall back to the middle indicator.
        switch (urgency) {
            case "low":
                mFragmentCheckSymptomBinding.urgencyLowView.setBackground(circle);
                break;
            case "middle":
                mFragmentCheckSymptomBinding.urgencyMiddleView.setBackground(circle);
                break;
            case "high":
                mFragmentCheckSymptomBinding.urgencyHighView.setBackground(circle);
                break;
            default:
                mFragmentCheckSymptomBinding.urgencyMiddleView.setBackground(circle);
                break;
        }
    }

    @Override
    public void onPendingDocumentError(@NonNull String message) {
        Utils.showSnackbar(
                getView(),
                message,
                ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error),
                -1
        );
        // Progress is hidden after the snackbar whether or not a download had shown it.
        mFragmentCheckSymptomBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPendingDocumentUploaded(CreateDocumentDataEntity document) {
        // Copies the upload response into a document entity marked editable, for navigateToAsk to
        // pass on.
        mFragmentCheckSymptomBinding.progressBar.setVisibility(View.GONE);
        DocumentDataEntity documentDataEntity = new DocumentDataEntity();
        documentDataEntity.setId(document.getId());
        documentDataEntity.setDocumentExtension(document.getDocumentExtension());
        documentDataEntity.setDocumentName(document.getDocumentName());
        documentDataEntity.setDescription(document.getDescription());
        documentDataEntity.setInsertDate(document.getInsertDate());
        documentDataEntity.setDocumentType(document.getDocumentType());
        documentDataEntity.setEditable(true);
        this.mDocumentDataEntity = documentDataEntity;
    }
}
