/*
 * Shows one document type's files for the logged-in user or one of their registered family
 * members, with period filters, search, paging, adding files and swipe actions to view, download,
 * share, edit or delete. Context arrives as messages on the channels subscribed in the
 * constructor: document type, list of types, position and current family member. receiveMessage
 * stores them in fields that initializeUi and showUserLoggedInfo later read. Nearly every action
 * is handed to the injected presenter, which answers through the HealthFolderDetailView callbacks
 * such as onSuccessDocumentList, onFinalFiles and onDownloadDocumentSuccess. msadId picks whose
 * documents are queried, dateOptionSelected and its paired date strings pick the period, and mPage
 * holds the last page data used for loading more. When the network is available the presenter
 * queries the service; otherwise it reads stored records.
 */
package com.quasatix.dkv.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.pemission.PermissionRequestListener;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.R2;
import com.quasatix.dkv.di.component.DaggerHealthFolderDetailComponent;
import com.quasatix.dkv.di.module.HealthFolderDetailModule;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.FileUtils;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.PathUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.ActualDocumentMessage;
import com.quasatix.dkv.message.ActualFamiliarMessage;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DocumentMessage;
import com.quasatix.dkv.message.DocumentPathMessage;
import com.quasatix.dkv.message.DocumentTypeMessage;
import com.quasatix.dkv.message.DocumentTypesListMessage;
import com.quasatix.dkv.message.FamiliarListMessage;
import com.quasatix.dkv.message.FileMessage;
import com.quasatix.dkv.message.ToolbarTitleMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.healthfolderdetailfragment.HealthFolderDetailPresenter;
import com.quasatix.dkv.mvp.healthfolderdetailfragment.HealthFolderDetailView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.DocumentDetailAdapter;
import com.quasatix.dkv.ui.dialog.CustomDialog;
import com.quasatix.dkv.ui.dialog.GenericPermissionDeniedDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HealthFolderDetailFragment extends ToolbarMenu_Fragment implements Comunicator, HealthFolderDetailView,
        DocumentDetailAdapter.SwipeOptionsListener {

    /**
     * Request codes are matched in onActivityResult and onRequestPermissionsResult to tell the
     * three file sources and the camera permission apart, so they must stay distinct from each
     * other.
     */
    private final static int ACTION_PICK = 1046;
    private final static int REQUEST_IMAGE = 1034;
    private final static int PICK_PDF_CODE = 100;
    private static final int GET_FROM_CAM_PERMISSION = 102;
    /**
     * Filled by the Dagger component in createCustomView and null before that, which is why
     * receiveMessage checks it before forwarding connectivity changes.
     */
    @Inject
    public HealthFolderDetailPresenter healthFolderDetailPresenter;

    /**
     * The bound views are set by ButterKnife in createCustomView and stay null until then;
     * onResume null-checks toolbar and periodLayout for that reason.
     */
    @BindView(R2.id.pb_healthfolder_list) public ProgressBar progressBar;
    @BindView(R2.id.cl_healthfolderdetail_filter_date) public ConstraintLayout periodLayout;
    @BindView(R2.id.iv_healthfolderdetail_dropdown) public ImageView ivDropdown;
    @BindView(R2.id.tv_change_familiar) public TextView tvName;
    @BindView(R2.id.tv_healthfolder_years) public TextView tvYears;
    @BindView(R2.id.tv_healthfolderdetail_date) public TextView tvDate;
    @BindView(R2.id.tv_week) public TextView tvWeek;
    @BindView(R2.id.tv_month) public TextView tvMonth;
    @BindView(R2.id.tv_year) public TextView tvYear;
    @BindView(R2.id.tv_all) public TextView tvAll;
    @BindView(R2.id.iv_healthfolderdetail_next_date) public ImageView ivNextDate;
    @BindView(R2.id.iv_healthfolderdetail_before_date) public ImageView ivBeforeDate;
    @BindView(R2.id.tb_mense_toolbar) public Toolbar toolbar;
    @BindView(R2.id.iv_healthdocument_switch) public ImageView switchButton;
    /**
     * Container of the add-file button; updateUiConnectivity enables it only when the network is
     * available and the user has full access.
     */
    @BindView(R2.id.iv_healthdocument_add) public ConstraintLayout clBottom;
    @BindView(R2.id.rv_mense_list) public RecyclerView recyclerView;
    @BindView(R2.id.et_healthfolder_search) public AppCompatEditText searchBar;
    /**
     * Created the first time onFinalFiles runs and replaced, only if it already exists, in
     * showUserLoggedInfo.
     */
    public DocumentDetailAdapter documentDetailAdapter;
    /**
     * Replaced by showFamilyInfo with the registered family list; readers go through
     * getFamiliarList, which turns null into an empty list.
     */
    public List<RegisteredFamiliarDataEntity> mFamilyList = new ArrayList<>();
    public List<DocumentTypeDataEntity> mDocumentTypesList;
    public DocumentTypeDataEntity mDocumentTypeDataEntity;
    public RegisteredFamiliarDataEntity mActualFamiliar;
    public UserData mUserData;
    /**
     * Computed in initializeUi from the user's profile and then read by updateUiConnectivity and
     * when documents are handed to the adapter.
     */
    public Boolean mHasPermissions;
    /**
     * Set once the adapter and layout manager are attached, so later lists only replace the
     * adapter contents and no second scroll listener is added.
     */
    public boolean mIsRecyclerViewInitialized;
    public DkvApp mApplication;
    /**
     * Index into mDocumentTypesList received through ActualDocumentMessage; it picks the toolbar
     * title and is forwarded when a document is created or edited.
     */
    public Integer mActualPosition;
    /**
     * Date bounds are kept as slash-separated strings whose third field is the year, and converted
     * with DateUtils.toDashDate before they go to the presenter. The pairs are
     * mLeftDate/mRightDate for a week, mLeftMonthDate/mRightMonthDate for a month and
     * mLeftYearDate/mRightYearDate for a year.
     */
    public String lastYearDate, mRightYearDate, mLeftYearDate, mLeftDate, lastMonthDate, mRightDate, mLeftMonthDate, mRightMonthDate;
    public boolean mIsWeekFirstTime;
    /**
     * dateOptionSelected takes one of "ALL", "WEEK", "MONTH" or "YEAR"; it chooses the query used
     * for paging and which bounds the arrow buttons shift.
     */
    public String dateOptionSelected = "ALL", showYearDate;
    public Tracker mTracker;
    public Uri imageUri;
    /**
     * Page data from the last onSuccessDocumentList. Its total is passed to every load-more call,
     * and period changes reset its page to 1, so a list must have arrived before a filter, arrow
     * or scroll uses it.
     */
    public UserDocumentListDataEntity.Page mPage;
    /**
     * Id of the person whose documents are shown. It is set from the family member or logged user
     * in showUserLoggedInfo and changed by switchFamiliar, and every presenter query and deletion
     * uses it.
     */
    public int msadId;

    /**
     * Subscribes at construction, before any view exists, so receiveMessage can run while the
     * bound views are still null; it only stores fields or forwards to the presenter after a null
     * check.
     */
    public HealthFolderDetailFragment() {
        ComunicatorManager.getInstance().suscribeToChannel(101, 2014, this);
    }

    /**
     * Clears the search text when a finger lifts over the search bar's right-hand compound
     * drawable (index 2). With a right edge of 1000 and a drawable 60 wide, any raw x of 940 or
     * more clears it. Returning true consumes that touch, and every other touch returns false so
     * the EditText handles it normally. The layout must supply that right drawable.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void cancelQuery() {
        searchBar.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (searchBar.getRight() - searchBar.getCompoundDrawables()[2].getBounds().width())) {
                    searchBar.setText("");
                    Utils.trackDocumentClick(mApplication, mDocumentTypeDataEntity, mTracker, "búsqueda", "Cerrar", "click", "search");
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Opens a content picker limited to PDF files; the chosen item comes back to onActivityResult
     * under PICK_PDF_CODE.
     */
    private void choosePdfFile() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, PICK_PDF_CODE);
    }

    /**
     * When the camera permission is missing it is requested, and the photo is taken from
     * onRequestPermissionsResult once it is granted.
     */
    private void choosePhotoFromCamera() {
        if (ContextCompat.checkSelfPermission(getFatherActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, GET_FROM_CAM_PERMISSION);
        } else {
            takePhotoFromCamera();
        }
    }

    /**
     * The picker starts only if some activity can handle the pick intent; otherwise the choice
     * does nothing.
     */
    private void choosePhotoFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(getFatherActivity().getPackageManager()) != null) {
            startActivityForResult(intent, ACTION_PICK);
        }
    }

    /**
     * Shares a downloaded document only when it has non-empty base64 content. For an offline
     * attempt it shows a "not available" snackbar instead of sharing. In every case the progress
     * bar is hidden at the end, including when the file could not be written.
     */
    private void createDocumentForShare(DownloadFileDataEntity downloadFileDataEntity, boolean isOfflineSharedAttempt) {
        if (downloadFileDataEntity != null && !downloadFileDataEntity.getDocumentValueB64().isEmpty()) {
            if (isOfflineSharedAttempt) {
                Utils.showSnackbar(rootView,
                        getFatherActivity().getString(R.string.feature_non_available),
                        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                        getFragmentId());
            } else {
                File file = FileUtils.writeDownloadedFile(getFatherActivity(), downloadFileDataEntity);
                if (file != null) {
                    // FileProvider turns the written file into a content URI other apps can read;
                    // the authority string from resources has to match the provider declared for
                    // the app.
                    Uri uri = FileProvider.getUriForFile(getFatherActivity(), getFatherActivity().getResources().getString(R.string.file_provider),
                            file);
                    ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from((Activity) getFatherActivity());
                    builder.setStream(uri);
                    Intent intent = builder.getIntent();
                    // Only an extension exactly equal to "pdf" (case-sensitive) gets the PDF type.
                    // Every other extension is shared as an image.
                    intent.setType(downloadFileDataEntity.getDocumentExtension().equals("pdf") ?
                            "application/pdf" : "image/*");
                    startActivity(intent);
                }
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation before deleting. The OK button shows progress and asks the presenter
     * to delete documentId for the current msadId, and the outcome returns through
     * onDeleteDocumentSuccess or onDeleteDocumentError.
     */
    private void deleteDialogWarning(String description, final String documentId) {
        final CustomDialog.Builder builder = new CustomDialog.Builder();
        builder.setMessage(description)
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> {
                    progressBar.setVisibility(View.VISIBLE);
                    healthFolderDetailPresenter.deleteDocument(getActivity(),
                            msadId,
                            documentId);
                    dialog.dismiss();
                })
                .setNegativeButton(fatherActivity.getString(R.string.dialog_cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);

        builder.build().show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }

    /**
     * Each period handler calls this with dash-formatted bounds and loadMore true. The pagination
     * mode is handed to the presenter before the query is issued, and the query runs for the
     * current msadId and document type without a search text.
     */
    private void getDocumentsByDate(String leftMonthDate, String rightMonthDate, boolean loadMore) {
        progressBar.setVisibility(View.VISIBLE);
        healthFolderDetailPresenter.handleServicePagination(loadMore);
        healthFolderDetailPresenter.getDocumentsByQuery(getActivity(), msadId, mDocumentTypeDataEntity.getId(),
                false, null, leftMonthDate, rightMonthDate);
    }

    /**
     * Never returns null, so callers can index or send the list directly.
     */
    private List<RegisteredFamiliarDataEntity> getFamiliarList() {
        if (mFamilyList == null) {
            return Collections.emptyList();
        }
        return mFamilyList;
    }

    /**
     * Falls back to getActivity() while the base class field fatherActivity is still null.
     */
    private Context getFatherActivity() {
        if (fatherActivity == null) {
            return getActivity();
        }
        return fatherActivity;
    }

    /**
     * Called from the scroll listener to fetch the next page for the active period. Each period
     * reuses its stored bounds with mPage.getTotal(), "ALL" goes through retrieveFiles with the
     * load-more flag, and an unknown option sends nothing.
     */
    private void getMoreDocumentsByOption(String dateOptionSelected) {
        switch (dateOptionSelected) {
            case "MONTH":
                healthFolderDetailPresenter.getMoreDocuments(getActivity(), msadId, mDocumentTypeDataEntity.getId(),
                        true, mPage.getTotal(), null, mLeftMonthDate, mRightMonthDate);
                break;
            case "YEAR":
                healthFolderDetailPresenter.getMoreDocuments(getActivity(), msadId, mDocumentTypeDataEntity.getId(),
                        true, mPage.getTotal(), null, mLeftYearDate, mRightYearDate);
                break;
            case "WEEK":
                healthFolderDetailPresenter.getMoreDocuments(getActivity(), msadId, mDocumentTypeDataEntity.getId(),
                        true, mPage.getTotal(), null, mLeftDate, mRightDate);
                break;
            case "ALL":
                healthFolderDetailPresenter.retrieveFiles(getActivity(), msadId, mDocumentTypeDataEntity.getId(), true, mPage.getTotal());
                break;
        }
    }

    /**
     * Moves the month window from [L, R] to [R, R+1 month]. The left bound becomes R first, so the
     * query's right bound, computed from the new left, is R+1 month, matching the label. The
     * stored right bound is advanced only after the query is sent.
     */
    private void onNextMonth() {
        mLeftMonthDate = mRightMonthDate;
        String localizedLeftMonthDate = DateUtils.toShortYearDate(mLeftMonthDate);
        String localizedRightMonthDate = DateUtils.toShortYearDate(DateUtils.getDatePlusOneMonth(mRightMonthDate));
        tvDate.setText(localizedLeftMonthDate + " - " + localizedRightMonthDate);
        getDocumentsByDate(DateUtils.toDashDate(mLeftMonthDate), DateUtils.toDashDate(DateUtils.getDatePlusOneMonth(mLeftMonthDate)), true);
        mRightMonthDate = DateUtils.getDatePlusOneMonth(mRightMonthDate);
    }

    /**
     * Moves the week window from [L, R] to [R, R+1 week]. The label and the query both compute the
     * new right bound from the old mRightDate, which is advanced last.
     */
    private void onNextWeek() {
        mLeftDate = mRightDate;
        String localizedLeftWeekDate = DateUtils.toShortYearDate(mLeftDate);
        String localizedRightWeekDate = DateUtils.toShortYearDate(DateUtils.getDatePlusOneWeek(mRightDate));
        tvDate.setText(localizedLeftWeekDate + " - " + localizedRightWeekDate);
        getDocumentsByDate(DateUtils.toDashDate(mLeftDate), DateUtils.toDashDate(DateUtils.getDatePlusOneWeek(mRightDate)), true);
        mRightDate = DateUtils.getDatePlusOneWeek(mRightDate);
    }

    /**
     * Shifts both year bounds forward by one year. The label shows only the third slash-separated
     * field, the year, of the shifted right bound, and the query uses shifted values computed
     * before the fields are updated.
     */
    private void onNextYear() {
        tvDate.setText(DateUtils.getDatePlusOneYear(mRightYearDate).split("/")[2]);
        getDocumentsByDate(DateUtils.toDashDate(DateUtils.getDatePlusOneYear(mLeftYearDate)), DateUtils.toDashDate(DateUtils.getDatePlusOneYear(mRightYearDate)), true);
        mLeftYearDate = DateUtils.getDatePlusOneYear(mLeftYearDate);
        mRightYearDate = DateUtils.getDatePlusOneYear(mRightYearDate);
    }

    /**
     * Moves the month window from [L, R] to [L-1 month, L]. The right bound takes the old left
     * first, so the label, the query and the new left all derive from it.
     */
    private void onPreviousMonth() {
        mRightMonthDate = mLeftMonthDate;
        String localizedLeftDate = DateUtils.toShortYearDate(DateUtils.minusOneMonth(mRightMonthDate));
        String localizedRightDate = DateUtils.toShortYearDate(mLeftMonthDate);
        tvDate.setText(localizedLeftDate + " - " + localizedRightDate);
        getDocumentsByDate(DateUtils.toDashDate(DateUtils.minusOneMonth(mRightMonthDate)), DateUtils.toDashDate(mRightMonthDate), true);
        mLeftMonthDate = DateUtils.minusOneMonth(mRightMonthDate);
    }

    /**
     * Moves the week window from [L, R] to [L-1 week, L]. The steps follow the same order as
     * onPreviousMonth, using weeks.
     */
    private void onPreviousWeek() {
        mRightDate = mLeftDate;
        String localizedLeftDate = DateUtils.toShortYearDate(DateUtils.minusOneWeek(mRightDate));
        String localizedRightDate = DateUtils.toShortYearDate(mLeftDate);
        tvDate.setText(localizedLeftDate + " - " + localizedRightDate);
        getDocumentsByDate(DateUtils.toDashDate(DateUtils.minusOneWeek(mRightDate)), DateUtils.toDashDate(mRightDate), true);
        mLeftDate = DateUtils.minusOneWeek(mRightDate);
    }

    /**
     * Shifts both year bounds back by one year. The label shows the year field of the shifted left
     * bound.
     */
    private void onPreviousYear() {
        tvDate.setText(DateUtils.minusOneYear(mLeftYearDate).split("/")[2]);
        getDocumentsByDate(DateUtils.toDashDate(DateUtils.minusOneYear(mLeftYearDate)), DateUtils.toDashDate(DateUtils.minusOneYear(mRightYearDate)), true);
        mLeftYearDate = DateUtils.minusOneYear(mLeftYearDate);
        mRightYearDate = DateUtils.minusOneYear(mRightYearDate);
    }

    /**
     * Runs a text search on the keyboard's search or done action, or on an Enter key-down. Text of
     * 4 characters or fewer shows an error snackbar, so a 5-character query is the shortest sent.
     * The query passes the text with null dates and no load-more flag, then hides the keyboard.
     */
    private void searchByQuery() {
        searchBar.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null &&
                            event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // IME actions usually arrive with a null event, so the Shift test only filters
                // hardware Enter presses. Shift+Enter falls through to return false and is handled
                // as normal input.
                if (event == null || !event.isShiftPressed()) {
                    if (searchBar.getText().length() > 4) {
                        healthFolderDetailPresenter.getMoreDocuments(getActivity(), msadId, mDocumentTypeDataEntity.getId(), false, mPage.getTotal(), searchBar.getText().toString(), null, null);
                        Utils.trackDocumentClick(mApplication,
                                mDocumentTypeDataEntity,
                                mTracker,
                                "",
                                "Búsqueda",
                                "click",
                                "search");
                        // Failures while hiding the keyboard are only logged, so the search
                        // already sent is unaffected.
                        InputMethodManager inputManager = null;
                        try {
                            inputManager = (InputMethodManager)
                                    getFatherActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                            if (inputManager != null) {
                                inputManager.hideSoftInputFromWindow(
                                        rootView.getWindowToken(), 0);
                            } else {
                                Log.d("TECLADO", "null");
                            }
                        } catch (Exception e) {
                            Log.d("TECLADO", "searchByQuery: Exception del teclado");
                        }
                    } else {
                        Utils.showSnackbar(rootView,
                                fatherActivity.getString(R.string.action_search_error),
                                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                                getFragmentId());
                    }
                    // Consumes the action for both the sent and the too-short case, so the editor
                    // does not act on it further.
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Send failures are only printed, and the caller carries on without the position being
     * delivered.
     */
    private void sendActualDocumentType(int channel, Integer actualPosition) {
        ActualDocumentMessage message = new ActualDocumentMessage(actualPosition);
        try {
            ComunicatorManager.getInstance().sendMessage(channel, message);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen file path on channel 2018 and then goes back through HomeActivity. If
     * sending throws, the back navigation is skipped too.
     */
    private void sendDocumentSelected(String path) {
        DocumentPathMessage message = new DocumentPathMessage(path);
        try {
            ComunicatorManager.getInstance().sendMessage(
                    2018, message);
            ((HomeActivity) fatherActivity).onBackPressed();
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter navigates to the edit screen only after the document message has been sent
     * without an exception.
     */
    private void sendDocumentToEdit(DocumentDataEntity entity) {
        DocumentMessage documentMessage = new DocumentMessage(entity);
        try {
            ComunicatorManager.getInstance().sendMessage(2023, documentMessage);
            healthFolderDetailPresenter.moveToEditDocument();
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides progress before handing the file to channel 2019; navigation to the viewer happens
     * only if the send succeeds.
     */
    private void sendDocumentToViewer(DownloadFileDataEntity downloadFileDataEntity) {
        progressBar.setVisibility(View.GONE);
        FileMessage fileMessage = new FileMessage(downloadFileDataEntity);
        try {
            ComunicatorManager.getInstance().sendMessage(2019, fileMessage);
            healthFolderDetailPresenter.moveToDocumentViewer();
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends mDocumentTypesList exactly as last received through DocumentTypesListMessage.
     */
    private void sendDocumentTypes(int channelType) {
        DocumentTypesListMessage documentTypesListMessage = new DocumentTypesListMessage(mDocumentTypesList);
        try {
            ComunicatorManager.getInstance().sendMessage(channelType, documentTypesListMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses getFamiliarList, so an empty list is sent when no family has been loaded.
     */
    private void sendFamiliarList(int channelType) {
        FamiliarListMessage familiarListMessage = new FamiliarListMessage(getFamiliarList());
        try {
            ComunicatorManager.getInstance().sendMessage(channelType, familiarListMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a filter view id to its period name; any id other than the three listed, R.id.tv_all
     * included, selects "ALL".
     */
    private void setActiveDateField(int id) {
        switch (id) {
            default:
                dateOptionSelected = "ALL";
                break;
            case R.id.tv_week:
                dateOptionSelected = "WEEK";
                break;
            case R.id.tv_month:
                dateOptionSelected = "MONTH";
                break;
            case R.id.tv_year:
                dateOptionSelected = "YEAR";
                break;
        }
    }

    /**
     * Resets the week's left bound and the last month and year dates to values counted back from
     * today; the right bounds are left as they are.
     */
    private void setAllLastDatesToDefault(){
        mLeftDate = DateUtils.getSevenDaysAgo();
        lastMonthDate = DateUtils.getOneMonthAgo();
        lastYearDate = DateUtils.getOneYearAgo();
    }

    /**
     * Greys all four period labels first, so only the passed label shows the highlight colour.
     */
    private void setCalendarOptionText(TextView tvCalendarOption) {
        setDefaultColor();
        tvCalendarOption.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
    }

    /**
     * Only called from setCalendarOptionText.
     */
    private void setDefaultColor() {
        tvWeek.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
        tvMonth.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
        tvYear.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
        tvAll.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
    }

    private void setInfo(String name, String years) {
        tvName.setText(name);
        tvYears.setText(years);
    }

    /**
     * Attaches a linear layout manager and a scroll listener that loads the next page. Whenever
     * the scroll state changes while the list cannot scroll further down and the network is
     * available, it shows progress and fetches more for the active period; offline, no paging
     * happens.
     */
    private void setRecyclerView(final RecyclerView recyclerView, boolean horizontal) {
        RecyclerView.LayoutManager layoutManager;
        if (horizontal) {
            layoutManager = new LinearLayoutManager(getFatherActivity(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            layoutManager = new LinearLayoutManager(getFatherActivity());
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    if (Utils.isNetworkAvailable(getFatherActivity())) {
                        progressBar.setVisibility(View.VISIBLE);
                        getMoreDocumentsByOption(dateOptionSelected);
                    }
                }
            }
        });
    }

    /**
     * Error dialog with a single OK button that only dismisses it.
     */
    private void sharedDialogError(String descriptionText) {
        final CustomDialog.Builder builder = new CustomDialog.Builder();
        builder.setMessage(descriptionText)
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button),
                        (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setIcon(R.drawable.icn_alert)
                .setTint(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
        builder.build().show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }

    /**
     * The item indexes follow the items array: 0 picks a PDF, 1 uses the camera and 2 uses the
     * gallery. The dismiss listener hides the progress bar shown by onPermisionOk, whether an item
     * was chosen or the dialog was cancelled.
     */
    private void showAddFileDialog() {
        final CharSequence[] items = {getString(R.string.dialog_storage), getString(R.string.dialog_camera), getString(R.string.dialog_gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_add_files));
        builder.setItems(items, (dialog, item) -> {
            switch (item) {
                case 0:
                    choosePdfFile();
                    break;
                case 1:
                    choosePhotoFromCamera();
                    break;
                case 2:
                    choosePhotoFromGallery();
                    break;
                default:
                    progressBar.setVisibility(View.GONE);
            }
        });
        builder.setOnDismissListener(dialog -> progressBar.setVisibility(View.GONE));
        builder.show();
    }

    /**
     * The previous and next arrows are shown only for week, month and year periods; "ALL" hides
     * them.
     */
    private void showArrows(boolean visible) {
        int visibility = View.GONE;
        if (visible) {
            visibility = View.VISIBLE;
        }
        ivNextDate.setVisibility(visibility);
        ivBeforeDate.setVisibility(visibility);
    }

    /**
     * The position comes from the names dialog and indexes getFamiliarList directly, so both lists
     * must be in the same order. It updates the header and msadId, then reloads the first page of
     * documents for that person.
     */
    private void switchFamiliar(int position) {
        if (!getFamiliarList().isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            tvName.setText(Utils.concatCapitalizedWords(getFamiliarList().get(position).getName(),
                    getFamiliarList().get(position).getLastName()));
            tvYears.setText(Utils.formatAgeYears(getFamiliarList().get(position).getBirthDate()));
            msadId = getFamiliarList().get(position).getMsadId();
            healthFolderDetailPresenter.retrieveFiles(getActivity(), getFamiliarList().get(position).getMsadId(),
                    mDocumentTypeDataEntity.getId(), false, null);
        }
    }

    /**
     * The camera writes to the given file and returns no data, so imageUri keeps the file URI for
     * onActivityResult. The camera app receives a FileProvider content URI with write permission
     * granted.
     */
    private void takePhotoFromCamera() {
        String imageFileName = Utils.generateImageFileName();
        File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + imageFileName);
        imageUri = Uri.fromFile(photoFile);
        Intent camera_intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        camera_intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getFatherActivity(),
                getFatherActivity().getResources().getString(R.string.file_provider), photoFile));
        camera_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(camera_intent, REQUEST_IMAGE);
    }

    /**
     * With forceClose true the method leaves the panel and icon untouched. With false it flips the
     * period panel's visibility and swaps the arrow icon to match.
     */
    private void toggleDateSelector(boolean forceClose) {
        if (!forceClose)
            if (periodLayout.getVisibility() == View.VISIBLE) {
                periodLayout.setVisibility(View.GONE);
                ivDropdown.setImageResource(R.drawable.icn_arrow_down);
            } else {
                ivDropdown.setImageResource(R.drawable.icn_arrow_up);
                periodLayout.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Used by the period handlers as the same toggle the dropdown performs.
     */
    private void toggleFilters() {
       toggleDateSelector(false);
    }

    /**
     * Called from onClickSecondButton. Showing the toolbar also resets the dropdown icon to the
     * down arrow.
     */
    private void toggleSearchbar() {
        if (toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            ivDropdown.setImageResource(R.drawable.icn_arrow_down);
        }
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle inState,
                                 View view) {
        // Reuses an already inflated rootView, so views are rebound rather than rebuilt when the
        // fragment's view is recreated.
        View rootView = this.rootView;

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_healthfolder_detail, container, false);
        }

        ButterKnife.bind(this, rootView);
        mApplication = (DkvApp) getActivity().getApplication();

        //Incializamos el inyector
        DaggerHealthFolderDetailComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .healthFolderDetailModule(new HealthFolderDetailModule())
                .build().inject(this);
        // Injection happens before this call, so the presenter field is already set when the base
        // implementation continues.
        return super.createCustomView(inflater, container, inState, rootView);
    }

    /**
     * Shows the family names as a pick list and hands the chosen index to switchFamiliar; an empty
     * array shows an error snackbar instead.
     */
    @Override
    public void familiarNameList(String[] namesList) {
        if (namesList.length > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getFatherActivity());
            builder.setTitle(getFatherActivity().getString(R.string.select_familiar));
            builder.setItems(namesList, (dialog, position) -> switchFamiliar(position));
            builder.create().show();
        } else {
            Utils.showSnackbar(rootView, getFatherActivity().getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId());
        }
    }

    /**
     * Marks the document with this id as downloaded in the adapter, so the adapter must already
     * exist.
     */
    @Override
    public void forceUpdateDocumentList(DownloadFileDataEntity downloadFileDataEntity) {
        documentDetailAdapter.setDocumentDownloaded(downloadFileDataEntity.getId());
    }

    /**
     * Starts loading by asking the presenter for the logged user, which answers through
     * showUserLoggedInfo or onUserDataNotExist.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initUi() {
        healthFolderDetailPresenter.getLoggedUserInfo(getContext());
    }

    /**
     * Puts the period selector into its "ALL" state without loading any documents.
     */
    @Override
    public void initializeDateSelector() {
        setActiveDateField(R.id.tv_all);
        setAllLastDatesToDefault();
        setCalendarOptionText(tvAll);
        tvDate.setText(getString(R.string.filter_all));
        toggleDateSelector(true);
        showArrows(false);
    }

    @Override
    public void initializeDependencyInjector() {
        // Paired with removeDependencyInjector, which detaches the view again.
        healthFolderDetailPresenter.attachView(this);
    }

    /**
     * Needs mDocumentTypesList and mActualPosition from earlier messages and mUserData from
     * showUserLoggedInfo. It sets the toolbar title, computes full access and colours the screen
     * by connectivity, then asks for the family list.
     */
    @Override
    public void initializeUi() {
        healthFolderDetailPresenter.initializeDateSelector();
        healthFolderDetailPresenter.setToolbarTitle(mDocumentTypesList.get(mActualPosition).getName());
        mHasPermissions = Utils.hasFullAccessForResource(Constants.csaludSource,
                mUserData.getProfile());
        progressBar.setVisibility(View.VISIBLE);
        clBottom.setEnabled(Utils.isNetworkAvailable(getFatherActivity()));
        ivDropdown.setEnabled(Utils.isNetworkAvailable(getFatherActivity()));
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "",
                "",
                "");
        if (documentDetailAdapter != null) {
            documentDetailAdapter.setConnectivityFlag(Utils.isNetworkAvailable(getFatherActivity()));
        }
        healthFolderDetailPresenter.getFamily(mUserData, getActivity());

        if (Utils.isNetworkAvailable(getFatherActivity())) {
            toolbar.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
            clBottom.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
            tvDate.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
            clBottom.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
            tvDate.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_divider_grey));
        }
        // Runs after the connectivity colouring so that, without full access, the add button stays
        // disabled and shows the offline colour even when online.
        if (!mHasPermissions) {
            clBottom.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
            clBottom.setEnabled(mHasPermissions);
        }
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    /**
     * Replaces the current screen through HomeActivity with fade animations.
     */
    @Override
    public void navigateTo(int screen) {
        ((HomeActivity) getFatherActivity()).changeFragment(screen, true, R.anim.fade_in, R.anim.fade_out,
                true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers are ignored, leaving the current screen unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // For the camera, the result is read from the saved imageUri rather than the returned
        // intent, which is why no null check on data is needed here.
        if (requestCode == REQUEST_IMAGE) {
            sendDocumentSelected(imageUri.toString());
            sendDocumentTypes(2018);
            sendActualDocumentType(2018, mActualPosition);
            sendFamiliarList(2018);
            healthFolderDetailPresenter.moveToCreateDocument();
        } else if (requestCode == ACTION_PICK) {
            // The picked content URI is turned into a file path with PathUtil before being sent.
            // Every branch sends the path, document types, current position and family list on
            // channel 2018 and moves to the create screen.
            if (data != null) {
                sendDocumentSelected(PathUtil.getPath(getFatherActivity(), data.getData()));
                healthFolderDetailPresenter.moveToCreateDocument();
                sendDocumentTypes(2018);
                sendFamiliarList(2018);
                sendActualDocumentType(2018, mActualPosition);
            }
        } else if (requestCode == PICK_PDF_CODE) {
            if (data != null) {
                sendDocumentSelected(PathUtil.getPath(getFatherActivity(), data.getData()));
                healthFolderDetailPresenter.moveToCreateDocument();
                sendDocumentTypes(2018);
                sendFamiliarList(2018);
                sendActualDocumentType(2018, mActualPosition);
            }
        }
    }

    /**
     * Requests permission 2 through HomeActivity before offering the add-file dialog. Denial and
     * error both show the same snackbar and log an error, and only success shows progress and the
     * source dialog.
     */
    public void onAddButtonClicked() {
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "añadir documento",
                "click",
                "addfile");
        ((HomeActivity) getFatherActivity()).requestPermission(2, new GenericPermissionDeniedDialog(getFatherActivity(),
                GenericPermissionDeniedDialog.TypeMessage.READ_STORAGE_PICKTICKET), new PermissionRequestListener() {

            @Override
            public void onPermisionError() {
                Utils.showSnackbar(rootView,
                        fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                        getFragmentId());
                LogcatWritter.getInstance().error(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("Subir documento - Permiso denegado"));
            }

            @Override
            public void onPermisionKo() {
                Utils.showSnackbar(rootView,
                        fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                        getFragmentId());
                LogcatWritter.getInstance().error(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("Subir documento - Permiso denegado "));
            }

            @Override
            public void onPermisionOk() {
                progressBar.setVisibility(View.VISIBLE);
                showAddFileDialog();
            }
        });
    }

    /**
     * Switches to "ALL": hides the arrows, resets the last dates, highlights the label and reloads
     * the first page without date bounds.
     */
    public void onAllDocumentsSelected(View v) {
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "Todo",
                "click",
                "filter");
        toggleFilters();
        showArrows(false);
        setActiveDateField(R.id.tv_all);
        setAllLastDatesToDefault();
        setCalendarOptionText(tvAll);
        tvDate.setText(getString(R.string.filter_all));
        healthFolderDetailPresenter.retrieveFiles(getActivity(), msadId, mDocumentTypeDataEntity.getId(),
                false, null);
    }

    /**
     * Passes the current family list, empty when none was loaded, to the presenter and records the
     * click.
     */
    public void onChangeFamiliar() {
        healthFolderDetailPresenter.setSwitchFamiliar(getFamiliarList());
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "cambio usuario",
                "click",
                "changeuser");
    }

    public void onClickDropDown() {
        toggleDateSelector(false);
    }

    @Override
    public void onClickFirstButton() {
        // To override
    }

    /**
     * Only hides the progress bar; the request code is not used.
     */
    @Override
    public void onClickMainButton(int requestCode) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClickSecondButton() {
        toggleSearchbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inState) {
        // Passes a null view; createCustomView takes the fragment's own rootView field instead.
        return createCustomView(inflater, container, inState, null);
    }

    public void onDateBeforeClicked() {
        // The page is reset before the window moves, so the new period starts from the first page.
        // With "ALL" only the reset happens.
        mPage.setPage(1);
        if (dateOptionSelected.equals("YEAR")) {
            onPreviousYear();
        } else if (dateOptionSelected.equals("WEEK")) {
            onPreviousWeek();
        } else if (dateOptionSelected.equals("MONTH")) {
            onPreviousMonth();
        }
    }

    @Override
    public void onDeleteDocumentError(String descriptionText) {
        progressBar.setVisibility(View.GONE);
        LogcatWritter.getInstance().error(new LogInfo.Builder().addMessage(descriptionText));
        Utils.showSnackbar(rootView,
                descriptionText,
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                getFragmentId());
    }

    /**
     * Removes the locally stored copy through the presenter and then reloads the first page for
     * the current person and type.
     */
    @Override
    public void onDeleteDocumentSuccess(String documentId) {
        progressBar.setVisibility(View.GONE);
        healthFolderDetailPresenter.deleteDocumentFromDb(getFatherActivity(),
                msadId,
                documentId);
        healthFolderDetailPresenter.retrieveFiles(getActivity(), msadId, mDocumentTypeDataEntity.getId(),
                false, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "atrás",
                "click",
                "back");
    }

    /**
     * Offline, it reads the stored copy, which answers through onRetrieveStoredDocument. Online,
     * it downloads with both flags false, so onDownloadDocumentSuccess opens the viewer.
     */
    @Override
    public void onDocumentClicked(DocumentDataEntity documentDataEntity) {
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "Seleccionar documento",
                "click",
                "select");
        progressBar.setVisibility(View.VISIBLE);
        if (!Utils.isNetworkAvailable(getFatherActivity())) {
            healthFolderDetailPresenter.getStoredDocument(getFatherActivity(), documentDataEntity.getId(), msadId, false);
        } else {
            healthFolderDetailPresenter.downloadDocument(getActivity(), msadId, documentDataEntity.getId(), false, false);
        }
    }

    @Override
    public void onDownloadDocumentError(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView,
                errorMessage,
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                getFragmentId());
    }

    /**
     * The flags come from the caller. A download swipe sends (true, false) and saves to storage, a
     * share swipe sends (false, true) and shares, and a plain tap sends (false, false) and opens
     * the viewer.
     */
    @Override
    public void onDownloadDocumentSuccess(DownloadFileDataEntity downloadFileDataEntity, boolean isClickSaved,
                                          boolean isClickShared) {
        if (isClickSaved) {
            progressBar.setVisibility(View.GONE);
            healthFolderDetailPresenter.saveDocumentInStorage(getFatherActivity(), downloadFileDataEntity);
        } else {
            if (isClickShared) {
                createDocumentForShare(downloadFileDataEntity, false);
            } else {
                sendDocumentToViewer(downloadFileDataEntity);
            }
        }
    }

    /**
     * Paging stops without a message to the user; only the progress bar is hidden and an info line
     * is logged.
     */
    @Override
    public void onEndOfFilesReached() {
        progressBar.setVisibility(View.GONE);
        LogcatWritter.getInstance().info(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("Se ha llegado al limites de documentos"));
    }

    /**
     * A failed service list falls back to the documents stored for the same person and type.
     */
    @Override
    public void onErrorDocumentList(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        healthFolderDetailPresenter.getDocumentsDetailsFromDb(getFatherActivity(), msadId, mDocumentTypeDataEntity.getId());
    }

    /**
     * The first call builds the adapter with the current connectivity flag and attaches it with
     * its layout manager and scroll listener. Later calls only replace the documents and listener
     * on the existing adapter.
     */
    @Override
    public void onFinalFiles(UserDocumentListDataEntity userDocumentListDataEntity) {
        progressBar.setVisibility(View.GONE);
        if (!mIsRecyclerViewInitialized) {
            documentDetailAdapter = new DocumentDetailAdapter(Utils.isNetworkAvailable(getFatherActivity()));
            documentDetailAdapter.setListener(this);
            documentDetailAdapter.setDocuments(userDocumentListDataEntity, mHasPermissions);
            setRecyclerView(recyclerView, false);
            recyclerView.setAdapter(documentDetailAdapter);
            mIsRecyclerViewInitialized = true;
        } else {
            documentDetailAdapter.setDocuments(userDocumentListDataEntity, mHasPermissions);
            documentDetailAdapter.setListener(this);
        }
    }

    @Override
    public void onLocalDocumentDeleted() {
        progressBar.setVisibility(View.GONE);
        LogcatWritter.getInstance().info(new LogInfo.Builder()
                .addMessage("Documento eliminado"));
    }

    /**
     * Sets a window from one month ago to today, resets the page and queries it. The label and the
     * query recompute the same DateUtils values that were stored in the fields.
     */
    public void onMonthSelected(View v) {
        toggleFilters();
        showArrows(true);
        setActiveDateField(R.id.tv_month);
        setCalendarOptionText(tvMonth);
        mPage.setPage(1);
        mLeftMonthDate = DateUtils.getOneMonthAgo();
        mRightMonthDate = DateUtils.getTodayFormatted();

        String localizedLeftDate = DateUtils.toShortYearDate(DateUtils.getOneMonthAgo());
        String localizedRightDate = DateUtils.toShortYearDate(DateUtils.getTodayFormatted());
        tvDate.setText(localizedLeftDate + " - " + localizedRightDate);
        getDocumentsByDate(DateUtils.toDashDate(DateUtils.getOneMonthAgo()), DateUtils.toDashDate(DateUtils.getTodayFormatted()), true);
    }

    public void onNextDateClicked() {
        // Like onDateBeforeClicked, it resets the page first and leaves "ALL" unchanged.
        mPage.setPage(1);
        if (dateOptionSelected.equals("YEAR")) {
            onNextYear();
        } else if (dateOptionSelected.equals("WEEK")) {
            onNextWeek();
        } else if (dateOptionSelected.equals("MONTH")) {
            onNextMonth();
        }
    }

    @Override
    public void onRefresh() {
        // To override
    }

    /**
     * Only the camera request is handled: if the first result is granted, the photo is taken. A
     * denial is ignored silently.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_FROM_CAM_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhotoFromCamera();
        }
    }

    /**
     * Each resume hides the toolbar and the period panel and resets the dropdown icon; the null
     * checks cover a resume before the views are bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        if(periodLayout != null){
            periodLayout.setVisibility(View.GONE);
            ivDropdown.setImageResource(R.drawable.icn_arrow_down);
        }
    }

    /**
     * Passes the final list back to the presenter together with the context, to look up the
     * locally downloaded documents for it.
     */
    @Override
    public void onRetrieveAllDocumentsFinal(UserDocumentListDataEntity userDocumentListDataEntity) {
        healthFolderDetailPresenter.getAllDownloadedDocuments(getFatherActivity(), userDocumentListDataEntity);
    }

    /**
     * Returns the downloaded files with the document list to the presenter's retrieveAllFiles.
     */
    @Override
    public void onRetrieveAllDownloadedDocuments(List<DownloadFileDataEntity> downloadedFiles,
                                                 UserDocumentListDataEntity userDocumentListDataEntity) {
        healthFolderDetailPresenter.retrieveAllFiles(downloadedFiles, userDocumentListDataEntity);
    }

    /**
     * A null result shows a fixed "not available" snackbar. A share request calls
     * createDocumentForShare with the offline flag, which also shows a "not available" snackbar
     * instead of sharing. Any other request opens the viewer.
     */
    @Override
    public void onRetrieveStoredDocument(DownloadFileDataEntity downloadFileDataEntity, boolean isClickShared) {
        if (downloadFileDataEntity != null) {
            if (isClickShared) {
                createDocumentForShare(downloadFileDataEntity, true);
            } else {
                sendDocumentToViewer(downloadFileDataEntity);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            Utils.showSnackbar(rootView,
                    "Este documento no se encuentra disponible",
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId());
        }
    }

    @Override
    public void onSuccessDocumentList(UserDocumentListDataEntity userDocumentListDataEntity, boolean addMoreDocuments) {
        // mPage is stored before branching, so later load-more calls and period resets always use
        // the latest page data.
        mPage = userDocumentListDataEntity.getPage();
        if (addMoreDocuments) {
            // Appending requires the adapter to exist, which holds once onFinalFiles has run at
            // least once.
            documentDetailAdapter.addMoreDocuments(userDocumentListDataEntity.getDocumentDataEntities());
            progressBar.setVisibility(View.GONE);
        } else {
            healthFolderDetailPresenter.getAllDownloadedDocuments(getFatherActivity(), userDocumentListDataEntity);
        }
    }

    /**
     * Only shows the confirmation dialog; the deletion itself starts from its OK button.
     */
    @Override
    public void onSwipeButtonDeleteClicked(DocumentDataEntity documentDataEntity) {
        deleteDialogWarning(getFatherActivity().getResources().getString(R.string.action_delete_document_warning), documentDataEntity.getId());
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "Eliminar",
                "click",
                "delete");
    }

    @Override
    public void onSwipeButtonDownloadClicked(DocumentDataEntity documentDataEntity, boolean isDownloaded) {
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "Descargar",
                "click",
                "download");
        // Online, storage permission 1 is requested and a granted request downloads with the save
        // flag set. Offline, an error dialog appears only when the document is not downloaded; for
        // an already downloaded document nothing happens.
        if (Utils.isNetworkAvailable(getFatherActivity())) {
            ((HomeActivity) getFatherActivity()).requestPermission(1, new GenericPermissionDeniedDialog(getFatherActivity(),
                    GenericPermissionDeniedDialog.TypeMessage.WRITE_STORAGE_PICKTICKET), new PermissionRequestListener() {
                @Override
                public void onPermisionError() {
                    Utils.showSnackbar(rootView,
                            fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                            ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                            getFragmentId());
                    LogcatWritter.getInstance().error(new LogInfo.Builder()
                            .addShowThreadHeader(false)
                            .addMessage("Descargar documento - Permiso denegado"));
                }

                @Override
                public void onPermisionKo() {
                    Utils.showSnackbar(rootView,
                            fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                            ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                            getFragmentId());
                    LogcatWritter.getInstance().error(new LogInfo.Builder()
                            .addShowThreadHeader(false)
                            .addMessage("Descargar documento - Permiso denegado "));
                }

                @Override
                public void onPermisionOk() {
                    progressBar.setVisibility(View.VISIBLE);
                    healthFolderDetailPresenter.downloadDocument(getActivity(), msadId, documentDataEntity.getId(),
                            true, false);
                }
            });
        } else if (!isDownloaded) {
            sharedDialogError(getFatherActivity().getString(R.string.viewer_no_document_found));
        }
    }

    @Override
    public void onSwipeButtonSharedClicked(DocumentDataEntity documentDataEntity, boolean isDownloaded) {
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "Compartir",
                "click",
                "share");
        // Offline and not downloaded shows the error dialog. Online, it downloads with the share
        // flag. Offline with a downloaded copy, it reads the stored copy using the document's own
        // msadId with share true, which ends in the "not available" snackbar in
        // createDocumentForShare.
        if (!isDownloaded && !Utils.isNetworkAvailable(getFatherActivity())) {
            sharedDialogError(getFatherActivity().getString(R.string.viewer_no_document_found));
        } else if (documentDataEntity != null) {
            if (Utils.isNetworkAvailable(getFatherActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                healthFolderDetailPresenter.downloadDocument(getActivity(), msadId, documentDataEntity.getId(),
                        false, true);
            } else {
                healthFolderDetailPresenter.getStoredDocument(getFatherActivity(), documentDataEntity.getId(),
                        documentDataEntity.getMsadId(), true);
            }
        }
    }

    @Override
    public void onSwipeEditButtonClicked(DocumentDataEntity documentDataEntity) {
        Utils.trackDocumentClick(mApplication,
                mDocumentTypeDataEntity,
                mTracker,
                "",
                "Editar",
                "click",
                "edit");
        // Only editable documents proceed. The document types, family list and position are sent
        // on channel 2023 before the document itself, and that last send triggers the navigation.
        if (documentDataEntity != null && documentDataEntity.getEditable()) {
            sendDocumentTypes(2023);
            sendFamiliarList(2023);
            sendActualDocumentType(2023, mActualPosition);
            sendDocumentToEdit(documentDataEntity);
        }
    }

    @Override
    public void onUserDataNotExist() {
        // Shows a fixed short toast and loads nothing.
        Toast.makeText(fatherActivity, "onUserDataError", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets a window from seven days ago to today, resets the page and queries it, following the
     * same steps as onMonthSelected.
     */
    public void onWeekSelected(View v) {
        toggleFilters();
        showArrows(true);
        setActiveDateField(R.id.tv_week);
        setCalendarOptionText(tvWeek);
        mPage.setPage(1);
        mLeftDate = DateUtils.getSevenDaysAgo();
        mRightDate = DateUtils.getTodayFormatted();

        String localizedLeftDate = DateUtils.toShortYearDate(DateUtils.getSevenDaysAgo());
        String localizedRightDate = DateUtils.toShortYearDate(DateUtils.getTodayFormatted());
        tvDate.setText(localizedLeftDate + " - " + localizedRightDate);
        getDocumentsByDate(DateUtils.toDashDate(DateUtils.getSevenDaysAgo()), DateUtils.toDashDate(DateUtils.getTodayFormatted()), true);
    }

    /**
     * Uses the start and end of the current year as bounds; the label shows the year field of the
     * end date.
     */
    public void onYearSelected(View v) {
        toggleFilters();
        showArrows(true);
        setActiveDateField(R.id.tv_year);
        setCalendarOptionText(tvYear);
        mPage.setPage(1);
        mRightYearDate = DateUtils.getEndOfYear();
        mLeftYearDate = DateUtils.getStartOfYear();
        tvDate.setText(mRightYearDate.split("/")[2]);
        getDocumentsByDate(DateUtils.toDashDate(mLeftYearDate), DateUtils.toDashDate(mRightYearDate), true);
    }

    @Override
    public void receiveMessage(Message message) {
        // Connectivity changes are forwarded only once the presenter is injected. Other known
        // messages are only stored for later setup, and unknown message types are ignored.
        if (message instanceof Connectivity_Message && healthFolderDetailPresenter != null) {
            healthFolderDetailPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
        } else if (message instanceof DocumentTypeMessage) {
            mDocumentTypeDataEntity = (DocumentTypeDataEntity) message.getMessageInfo();
        } else if (message instanceof DocumentTypesListMessage) {
            // Unchecked cast: the payload must be a list of DocumentTypeDataEntity, or a later
            // element access fails.
            mDocumentTypesList = ((List<DocumentTypeDataEntity>) message.getMessageInfo());
        } else if (message instanceof ActualDocumentMessage) {
            mActualPosition = ((Integer) message.getMessageInfo());
        } else if (message instanceof ActualFamiliarMessage) {
            mActualFamiliar = (RegisteredFamiliarDataEntity) message.getMessageInfo();
        }
    }

    @Override
    public void refreshError(String errorReason) {
        // To override
    }

    @Override
    public void removeDependencyInjector() {
        healthFolderDetailPresenter.detachView();
    }

    /**
     * Publishes the title on channel 1001; send failures are only printed.
     */
    @Override
    public void sendToolbarTitle(String toolbarTitle) {
        ToolbarTitleMessage toolbarTitleMessage = new ToolbarTitleMessage(toolbarTitle);
        try {
            ComunicatorManager.getInstance().sendMessage(1001, toolbarTitleMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides progress and logs the message; the user sees no error.
     */
    @Override
    public void showFamilyError(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage(errorMessage));
    }

    /**
     * Stores the registered family and shows the switch button only when it is non-empty;
     * INVISIBLE keeps the button's space in the layout. A null result shows an error snackbar and
     * keeps the previous list.
     */
    @Override
    public void showFamilyInfo(FamilyDataEntity familyDataEntity) {
        if (familyDataEntity != null) {
            mFamilyList = familyDataEntity.getRegisteredFamily();
            if (!familyDataEntity.getRegisteredFamily().isEmpty()) {
                switchButton.setVisibility(View.VISIBLE);
            } else
                switchButton.setVisibility(View.INVISIBLE);
        } else {
            Utils.showSnackbar(rootView, getFatherActivity().getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId());
        }
    }

    /**
     * Stores the user and broadcasts it on channel 2006, then installs the search and clear
     * listeners and continues the presenter's setup. Documents load for the received family member
     * if one was set, otherwise for the logged user, from the service when online and from storage
     * when offline. Nothing loads without a document type.
     */
    @Override
    public void showUserLoggedInfo(UserData mUserData) {
        this.mUserData = mUserData;
        try {
            ComunicatorManager.getInstance().sendMessage(2006,
                    new UserLoggedMessage(this.mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.GONE);
        // An existing adapter is replaced by an empty one. Because mIsRecyclerViewInitialized
        // stays true, the next onFinalFiles fills it and sets its listener instead of building
        // another.
        if (documentDetailAdapter != null) {
            documentDetailAdapter = new DocumentDetailAdapter(Utils.isNetworkAvailable(getFatherActivity()));
            recyclerView.setAdapter(documentDetailAdapter);
        }
        searchByQuery();
        cancelQuery();
        healthFolderDetailPresenter.initUi();

        if (mActualFamiliar != null) {
            msadId = mActualFamiliar.getMsadId();
            setInfo(Utils.concatCapitalizedWords(mActualFamiliar.getName(), mActualFamiliar.getLastName()),
                    Utils.formatAgeYears(mActualFamiliar.getBirthDate()));
            if (Utils.isNetworkAvailable(getFatherActivity())) {
                if (mDocumentTypeDataEntity != null) {
                    healthFolderDetailPresenter.retrieveFiles(getActivity(), mActualFamiliar.getMsadId(),
                            mDocumentTypeDataEntity.getId(), false, null);
                }
            } else {
                if (mDocumentTypeDataEntity != null) {
                    healthFolderDetailPresenter.getDocumentsDetailsFromDb(getFatherActivity(), mActualFamiliar.getMsadId(),
                            mDocumentTypeDataEntity.getId());
                }
            }
        } else {
            msadId = mUserData.getMsad_id();
            setInfo(Utils.concatCapitalizedWords(mUserData.getName(), mUserData.getSurname()),
                    Utils.formatAgeYears(mUserData.getBirth_date()));
            if (Utils.isNetworkAvailable(getFatherActivity())) {
                if (mDocumentTypeDataEntity != null) {
                    healthFolderDetailPresenter.retrieveFiles(getActivity(), mUserData.getMsad_id(),
                            mDocumentTypeDataEntity.getId(), false, null);
                }
            } else {
                if (mDocumentTypeDataEntity != null) {
                    healthFolderDetailPresenter.getDocumentsDetailsFromDb(getFatherActivity(), mUserData.getMsad_id(),
                            mDocumentTypeDataEntity.getId());
                }
            }
        }
    }

    /**
     * The add button is enabled only when online and with full access, and the dropdown follows
     * connectivity alone. Online reloads the first page from the service; offline shows a warning
     * and loads stored documents for the same person and type.
     */
    @Override
    public void updateUiConnectivity(boolean isNetworkAvailable) {
        clBottom.setEnabled(isNetworkAvailable && mHasPermissions);
        ivDropdown.setEnabled(isNetworkAvailable);
        if (documentDetailAdapter != null) {
            documentDetailAdapter.setConnectivityFlag(isNetworkAvailable);
        }

        if (isNetworkAvailable) {
            toolbar.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
            clBottom.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
            tvDate.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
            healthFolderDetailPresenter.retrieveFiles(getActivity(), msadId, mDocumentTypeDataEntity.getId(),
                    false, null);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            Utils.showSnackbar(rootView,
                    getFatherActivity().getString(R.string.default_toast_offline_mode_message),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_warning),
                    getFragmentId());
            toolbar.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
            tvDate.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_divider_grey));
            clBottom.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
            healthFolderDetailPresenter.getDocumentsDetailsFromDb(getFatherActivity(), msadId, mDocumentTypeDataEntity.getId()
            );
        }
        // Applied last, so without full access the add button keeps the offline colour in both
        // branches.
        if (!mHasPermissions) {
            clBottom.setBackgroundColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
        }
    }
}
