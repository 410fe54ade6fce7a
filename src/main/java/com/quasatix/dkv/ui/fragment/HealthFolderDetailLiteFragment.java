/*
 * Lists the documents of one document type for the logged-in user in a paged RecyclerView,
 * filtered by a week, month or year window or by a text search, and starts a new document from a
 * PDF, a camera photo or a gallery image. Context arrives as messages through ComunicatorManager:
 * the document type, the list of types, the current position and the selected documents, and
 * receiveMessage stores each of them in a field. initializeUi asks the presenter for the user,
 * showUserLoggedInfo starts the first load, and onSuccessDocumentList either builds the adapter or
 * appends a page to it. The scroll listener, the date handlers and getMoreDocumentsByOption share
 * mPage, isLoading, dateOptionSelected and the window bounds, so the first response has to arrive
 * before paging or a period change can work.
 */
package com.quasatix.dkv.ui.fragment;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.quasatix.dkv.di.component.DaggerHealthFolderDetailLiteComponent;
import com.quasatix.dkv.di.module.HealthFolderDetailLiteModule;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.PathUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.ActualDocumentMessage;
import com.quasatix.dkv.message.DocumentListMessage;
import com.quasatix.dkv.message.DocumentPathMessage;
import com.quasatix.dkv.message.DocumentTypeMessage;
import com.quasatix.dkv.message.DocumentTypesListMessage;
import com.quasatix.dkv.message.FamiliarListMessage;
import com.quasatix.dkv.message.ToolbarTitleMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.healthfolderdetaillitecomponent.HealthFolderDetailLitePresenter;
import com.quasatix.dkv.mvp.healthfolderdetaillitecomponent.HealthFolderDetailLiteView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.DocumentDetailComponentAdapter;
import com.quasatix.dkv.ui.dialog.GenericPermissionDeniedDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One instance is the presenter's view, a receiver on the communicator bus, and the adapter's
 * listener for added documents.
 */
public class HealthFolderDetailLiteFragment extends ToolbarMenu_Fragment implements Comunicator,
        HealthFolderDetailLiteView, DocumentDetailComponentAdapter.AddDocumentListener {

    // region CONSTANTS
    public static final int POSITION = 100;
    // endregion

    // region COMPONENTS
    @Inject
    public HealthFolderDetailLitePresenter mPresenter;
    @BindView(R.id.rv_documents)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.iv_dropdown)
    public ImageView ivDropdown;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.edittext_search)
    public AppCompatEditText searchBar;
    /**
     * The period selector panel. toggleDateSelector and onResume show or hide it, and the dropdown
     * icon is kept in step with it.
     */
    @BindView(R.id.cl_selector)
    public ConstraintLayout periodLayout;
    @BindView(R.id.cl_bottom)
    public ConstraintLayout clBottom;
    // endregion.

    public List<DocumentDataEntity> mSelectedDocumentList = new ArrayList<>();

    @BindView(R.id.pb_loading_documents)
    public ProgressBar progressBar;
    /**
     * Blocks the scroll listener from sending a second page request. onSuccessDocumentList and
     * onErrorDocumentList set it back to false, and onEndOfFilesReached leaves it true.
     */
    public boolean isLoading = false;
    /**
     * Paging state from the last successful response, and only onSuccessDocumentList sets it here.
     * The scroll listener reads its page and total, and the period handlers reset it to page 1, so
     * they need a response to have arrived first.
     */
    public UserDocumentListDataEntity.Page mPage;
    /**
     * Index into mDocumentTypesList, delivered by ActualDocumentMessage. initUi reads it to pick
     * the toolbar title.
     */
    public Integer mActualPosition;
    public UserData mUserData;
    /**
     * Left and right bounds of the week window, as strings produced by DateUtils. onNextWeek and
     * onPreviousWeek slide both of them.
     */
    public String mLeftDate;
    public String mRightDate;
    /**
     * File URI for the camera output. onActivityResult sends its string form as the document path
     * for request 1034.
     */
    public Uri imageUri;

    /**
     * A finger lift at or right of the right-hand compound drawable clears the text and consumes
     * the event. The field must have a drawable at index 2 (the right one) for the width lookup.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void cancelQuery() {
        searchBar.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (searchBar.getRight() -
                        searchBar.getCompoundDrawables()[2].getBounds().width())) {
                    searchBar.setText("");
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Any app that returns PDF content can answer. The result comes back through onActivityResult
     * with request code POSITION.
     */
    private void choosePdfFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        startActivityForResult(intent, POSITION);
    }

    /**
     * If the permission is not yet granted, request code 102 goes to onRequestPermissionsResult,
     * which opens the camera only when the grant succeeds.
     */
    private void choosePhotoFromCamera() {
        if (ContextCompat.checkSelfPermission(getFatherActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 102);
        else
            takePhotoFromCamera();
    }

    /**
     * The picker starts only if some activity resolves the intent. Otherwise nothing happens and
     * no message is shown. The result comes back as request 1046.
     */
    private void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (galleryIntent.resolveActivity(
                getFatherActivity().getPackageManager()
        ) != null)
            startActivityForResult(galleryIntent, 1046);
    }

    /**
     * Passes the pagination flag to the presenter before the query. The query uses the current
     * type id, no search text and the given dash-formatted bounds. Every caller in this class
     * passes true.
     */
    private void getDocumentsByDate(String dateFrom, String dateTo, boolean isPagination){
        mPresenter.handleServicePagination(isPagination);
        mPresenter.getDocumentsByQuery(getActivity(), mUserData.getMsad_id(),
                mDocumentTypeDataEntity.getId(), false,
                null, dateFrom, dateTo);
    }

    /**
     * Uses the inherited fatherActivity when it is set, and the fragment's host activity
     * otherwise.
     */
    private Context getFatherActivity() {
        return fatherActivity == null ? getActivity() : fatherActivity;
    }

    /**
     * Asks for the next batch for the active period, passing mPage.getTotal(). ALL reloads through
     * retrieveFiles with no dates. MONTH, YEAR and WEEK call getMoreDocuments with their stored
     * bounds. Any other string sends no request.
     */
    private void getMoreDocumentsByOption(String optionSelected){
        switch (optionSelected) {
            case "ALL" -> mPresenter.retrieveFiles(getActivity(), mUserData.getMsad_id(),
                    mDocumentTypeDataEntity.getId(), true, mPage.getTotal());
            case "MONTH" -> mPresenter.getMoreDocuments(getActivity(), mUserData.getMsad_id(),
                    mDocumentTypeDataEntity.getId(), true, mPage.getTotal(),
                    null, mLeftMonthDate, mRightMonthDate);
            case "YEAR" -> mPresenter.getMoreDocuments(getActivity(), mUserData.getMsad_id(),
                    mDocumentTypeDataEntity.getId(), true, mPage.getTotal(),
                    null, mLeftYearDate, mRightYearDate);
            case "WEEK" -> mPresenter.getMoreDocuments(getActivity(), mUserData.getMsad_id(),
                    mDocumentTypeDataEntity.getId(), true, mPage.getTotal(),
                    null, mLeftDate, mRightDate);
        }
    }

    /**
     * Moves the month window forward: [A, B] becomes [B, B + 1 month]. The label and the query are
     * built from the new left bound before mRightMonthDate is advanced, so both use B + 1 month as
     * the end.
     */
    private void onNextMonth(){
        mLeftMonthDate = mRightMonthDate;
        String rightLabel = DateUtils.toShortYearDate(mLeftMonthDate) + " - " +
                DateUtils.toShortYearDate(DateUtils.getDatePlusOneMonth(mRightMonthDate));
        tvDate.setText(rightLabel);
        String leftDateTime = DateUtils.toDashDate(mLeftMonthDate);
        String rightDateTime = DateUtils.toDashDate(DateUtils.getDatePlusOneMonth(mLeftMonthDate));
        getDocumentsByDate(leftDateTime, rightDateTime, true);
        mRightMonthDate = DateUtils.getDatePlusOneMonth(mRightMonthDate);
    }

    /**
     * Same slide for weeks: [A, B] becomes [B, B + 1 week]. The end date is computed from the old
     * mRightDate, which is moved only after the query is sent.
     */
    private void onNextWeek(){
        mLeftDate = mRightDate;
        String rightLabel = DateUtils.toShortYearDate(mLeftDate) + " - " +
                DateUtils.toShortYearDate(DateUtils.getDatePlusOneWeek(mRightDate));
        tvDate.setText(rightLabel);
        String leftDateTime = DateUtils.toDashDate(mLeftDate);
        String rightDateTime = DateUtils.toDashDate(DateUtils.getDatePlusOneWeek(mRightDate));
        getDocumentsByDate(leftDateTime, rightDateTime, true);
        mRightDate = DateUtils.getDatePlusOneWeek(mRightDate);
    }


    /**
     * Moves both year bounds forward by one year. The label is the third "/"-separated part of the
     * new right bound. The query computes the shifted dates itself, and the fields are advanced
     * afterwards.
     */
    private void onNextYear() {
        tvDate.setText(DateUtils.getDatePlusOneYear(mRightYearDate).split("/")[2]);
        String leftDateTime = DateUtils.toDashDate(DateUtils.getDatePlusOneYear(mLeftYearDate));
        String rightDateTime = DateUtils.toDashDate(DateUtils.getDatePlusOneYear(mRightYearDate));
        getDocumentsByDate(leftDateTime, rightDateTime, true);
        mLeftYearDate = DateUtils.getDatePlusOneYear(mLeftYearDate);
        mRightYearDate = DateUtils.getDatePlusOneYear(mRightYearDate);
    }

    /**
     * Moves the month window back: [A, B] becomes [A − 1 month, A]. The right bound is set first,
     * so the label, the query and the new left bound all derive from A.
     */
    private void onPreviousMonth(){
        mRightMonthDate = mLeftMonthDate;
        String rightLabel = DateUtils.toShortYearDate(DateUtils.minusOneMonth
                (mRightMonthDate)) + " - " +
                DateUtils.toShortYearDate(mLeftMonthDate);
        tvDate.setText(rightLabel);
        String leftDateTime = DateUtils.toDashDate(DateUtils.minusOneMonth(mRightMonthDate));
        String rightDateTime = DateUtils.toDashDate(mRightMonthDate);
        getDocumentsByDate(leftDateTime, rightDateTime, true);
        mLeftMonthDate = DateUtils.minusOneMonth(mRightMonthDate);
    }

    /**
     * Same slide back for weeks: [A, B] becomes [A − 1 week, A].
     */
    private void onPreviousWeek(){
        mRightDate = mLeftDate;
        String rightLabel = DateUtils.toShortYearDate(DateUtils.minusOneWeek
                (mRightDate)) + " - " +
                DateUtils.toShortYearDate(mLeftDate);
        tvDate.setText(rightLabel);
        String leftDateTime = DateUtils.toDashDate(DateUtils.minusOneWeek(mRightDate));
        String rightDateTime = DateUtils.toDashDate(mRightDate);
        getDocumentsByDate(leftDateTime, rightDateTime, true);
        mLeftDate = DateUtils.minusOneWeek(mRightDate);
    }

    /**
     * Moves both year bounds back by one year. The label uses the third "/"-separated part of the
     * new left bound.
     */
    private void onPreviousYear() {
        tvDate.setText(DateUtils.minusOneYear(mLeftYearDate).split("/")[2]);
        String leftDateTime = DateUtils.toDashDate(DateUtils.minusOneYear(mLeftYearDate));
        String rightDateTime = DateUtils.toDashDate(DateUtils.minusOneYear(mRightYearDate));
        getDocumentsByDate(leftDateTime, rightDateTime, true);
        mLeftYearDate = DateUtils.minusOneYear(mLeftYearDate);
        mRightYearDate = DateUtils.minusOneYear(mRightYearDate);
    }

    /**
     * Sends the current selection on 2041 and then clears it. It resets the presenter to page 1,
     * empties the adapter's selection, and detaches and drops the adapter. The next non-page
     * response from onSuccessDocumentList builds a new one.
     */
    private void refreshAdapter() {
        sendSelectedDocumentToHealthFolderComponent(true);
        mPresenter.setmPage(1);
        documentDetailAdapter.setSelectedDocuments(new ArrayList<>());
        documentDetailAdapter.notifyDataSetChanged();
        documentDetailAdapter = null;
        recyclerView.setAdapter(null);
    }

    /**
     * The action fires on IME search or done, or on an Enter key-down, and never with Shift held.
     * Because && binds tighter than ||, the three key checks form one alternative.
     */
    private void searchByQuery() {
        searchBar.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || keyEvent != null
                    && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                    && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && (keyEvent == null || !keyEvent.isShiftPressed())) {
                // Needs at least five characters: "abcd" shows the error snackbar and "abcde"
                // starts the search. The action is consumed in both cases.
                if (searchBar.getText().length() > 4) {
                    mPresenter.getMoreDocuments(getActivity(), mUserData.getMsad_id(),
                            mDocumentTypeDataEntity.getId(), false, mPage.getTotal(),
                            searchBar.getText().toString(), null, null);
                    // Hiding the keyboard is best effort. A missing service or any exception is
                    // only logged.
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getFatherActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            inputManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                        } else {
                            Log.d("Teclado", "null");
                        }
                    } catch (Exception e) {
                        Log.d("Teclado", "searchByQuery: Exception del teclado");
                    }
                } else {
                    Utils.showSnackbar(rootView,
                            fatherActivity.getString(R.string.action_search_error),
                            ContextCompat.getDrawable(getFatherActivity(),
                                    R.drawable.toast_background_error),
                            getFragmentId());
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Wraps the position in an ActualDocumentMessage. A send failure is printed and then ignored.
     */
    private void sendActualDocumentType(int channel, Integer mActualPosition) {
        ActualDocumentMessage mActualDocumentMessage = new ActualDocumentMessage(mActualPosition);
        try {
            ComunicatorManager.getInstance()
                    .sendMessage(channel, mActualDocumentMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the path on channel 2018, then navigates back through the host, which must be a
     * HomeActivity. If the send throws, the back step is skipped.
     */
    private void sendDocumentSelected(String path) {
        DocumentPathMessage mDocumentPathMessage = new DocumentPathMessage(path);
        try {
            ComunicatorManager.getInstance()
                    .sendMessage(2018, mDocumentPathMessage);
            ((HomeActivity) this.fatherActivity).onBackPressed();

        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void sendDocumentTypes(int component) {
        DocumentTypesListMessage mDocumentTypesListMessage =
                new DocumentTypesListMessage(mDocumentTypesList);
        try {
            ComunicatorManager.getInstance()
                    .sendMessage(component, mDocumentTypesListMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always sends the current list on 2041. The list is cleared afterwards only when delete is
     * true, even if the send failed.
     */
    private void sendSelectedDocumentToHealthFolderComponent(boolean delete) {
        DocumentListMessage documentListMessage = new DocumentListMessage(mSelectedDocumentList);
        try {
            ComunicatorManager.getInstance()
                    .sendMessage(2041, documentListMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        if (delete)
            mSelectedDocumentList.clear();
    }

    /**
     * The default branch comes first but still applies only when no case matches, so any id other
     * than month, week or year selects "ALL".
     */
    private void setActiveDateField(int id){
        switch (id) {
            default -> dateOptionSelected = "ALL";
            case R.id.tv_month -> dateOptionSelected = "MONTH";
            case R.id.tv_week -> dateOptionSelected = "WEEK";
            case R.id.tv_year -> dateOptionSelected = "YEAR";
        }
    }

    /**
     * Resets only mLeftDate. The month and year bounds and mRightDate keep their values.
     */
    private void setAllLastDatesToDefault(){
        mLeftDate = DateUtils.getSevenDaysAgo();
    }

    /**
     * The parameter shadows the tvMonth field, so this colours whatever view is passed in. All
     * four options go grey first, which leaves exactly one option green.
     */
    private void setCalendarOptionText(TextView tvMonth) {
        setDefaultColor();
        tvMonth.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
    }

    private void setDefaultColor() {
        tvWeek.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
        tvMonth.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
        tvYear.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
        tvAll.setTextColor(ContextCompat.getColor(getFatherActivity(), R.color.color_dark_grey));
    }

    /**
     * Runs on every non-page response. clearOnScrollListeners stops listeners from piling up
     * across reloads.
     */
    private void setRecyclerView(RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getFatherActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading) {
                    // Fires when the last item is visible. With 10 items, the first visible at 4
                    // and 6 on screen, 6 + 4 >= 10, so the next batch is requested.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                        // findFirstVisibleItemPosition returns -1 when no item is laid out, so an
                        // empty list never triggers a request.
                        if (firstVisibleItem >= 0) {
                            if (totalItemCount >= mPage.getPage()) {
                                progressBar.setVisibility(View.VISIBLE);
                                getMoreDocumentsByOption(dateOptionSelected);
                                // Stays true until the presenter answers, which blocks repeated
                                // requests while the user keeps scrolling.
                                isLoading =true;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Array order must match the switch: 0 is the PDF picker, 1 the camera and 2 the gallery.
     */
    private void showAddFileDialog() {
        CharSequence choose[] = new CharSequence[]{getString(R.string.dialog_storage),
                getString(R.string.dialog_camera),
                getString(R.string.dialog_gallery)};
        androidx.appcompat.app.AlertDialog.Builder builder = new
                androidx.appcompat.app.AlertDialog.Builder(getFatherActivity());
        builder.setTitle(getString(R.string.dialog_add_files));
        builder.setItems(choose, (dialog, position) -> {
            switch (position) {
                case 0:
                    choosePdfFile();
                    break;
                case 1:
                    choosePhotoFromCamera();
                    break;
                case 2:
                    choosePhotoFromGallery();
                    break;
            }
        });
        builder.show();
    }

    /**
     * The arrows are shown only for week, month and year. In ALL mode they are gone, because there
     * is no window to move.
     */
    private void showArrows(boolean isVisible) {
        if (isVisible){
            ivNextDate.setVisibility(View.VISIBLE);
            ivBeforeDate.setVisibility(View.VISIBLE);
        }
        else {
            ivNextDate.setVisibility(View.GONE);
            ivBeforeDate.setVisibility(View.GONE);
        }
    }

    /**
     * The camera receives a FileProvider content URI whose authority comes from
     * R.string.file_provider, and the write grant lets it save there. The plain file URI is kept
     * in imageUri for onActivityResult.
     */
    private void takePhotoFromCamera() {
        imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() +
                Utils.generateImageFileName()));
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getFatherActivity(),
                getFatherActivity().getResources().getString(R.string.file_provider), new File(imageUri.getPath())));
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(takePictureIntent, 1034);
    }

    /**
     * With true this does nothing. With false it flips the panel's visibility and swaps the arrow
     * icon to match.
     */
    private void toggleDateSelector(boolean isOff){
        if (!isOff) {
            if (periodLayout.getVisibility() == View.VISIBLE) {
                periodLayout.setVisibility(View.GONE);
                ivDropdown.setImageResource(R.drawable.icn_arrow_down);
            } else {
                ivDropdown.setImageResource(R.drawable.icn_arrow_up);
                periodLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void toggleFilters() {
        toggleDateSelector(false);
    }

    /**
     * Toggles the toolbar. When showing it, this only resets the dropdown icon to the down arrow
     * and leaves the period panel as it is.
     */
    private void toggleSearchBar() {
        if (toolbar.getVisibility() == View.VISIBLE)
            toolbar.setVisibility(View.GONE);
        else {
            toolbar.setVisibility(View.VISIBLE);
            ivDropdown.setImageResource(R.drawable.icn_arrow_down);
        }
    }

    // region ADDFILE
    public void addFile() {
        ((HomeActivity) getFatherActivity()).requestPermission(2,
                new GenericPermissionDeniedDialog(getFatherActivity(),
                        GenericPermissionDeniedDialog.TypeMessage.READ_STORAGE_PICKTICKET),
                new PermissionRequestListener() {
                    // Shows the generic permission-denied snackbar and logs an error.
                    // onPermisionKo below does the same, and its log text differs only by a
                    // trailing space.
                    @Override
                    public void onPermisionError() {
                        Utils.showSnackbar(rootView,
                                fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                                ContextCompat.getDrawable(getFatherActivity(),
                                        R.drawable.toast_background_error), getFragmentId());
                        LogcatWritter.getInstance()
                                .error(new LogInfo.Builder()
                                        .addShowThreadHeader(false)
                                        .addMessage("Subir documento - Permiso denegado"));
                    }

                    @Override
                    public void onPermisionKo() {
                        Utils.showSnackbar(rootView,
                                fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                                ContextCompat.getDrawable(getFatherActivity(),
                                        R.drawable.toast_background_error), getFragmentId());
                        LogcatWritter.getInstance()
                                .error(new LogInfo.Builder()
                                        .addShowThreadHeader(false)
                                        .addMessage("Subir documento - Permiso denegado "));
                    }

                    // Only a granted permission opens the source chooser.
                    @Override
                    public void onPermisionOk() {
                        showAddFileDialog();
                    }
                });
    }

    // endregion
    // region BASE

    public HealthFolderDetailLiteFragment () {
        // Subscribes at construction time, so receiveMessage can store type and list data before
        // any view exists.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2042, this);
    }

    /**
     * Reuses rootView when it is already inflated. Binding and Dagger injection happen here,
     * before the view is passed to the superclass.
     */
    @Override
    public View createCustomView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, View savedView) {
        View view = (rootView == null) ? inflater.inflate(R.layout.fragment_healthfolder_detail_lite,
                container, false) : rootView;
        ButterKnife.bind(this, view);
        DkvApp app = (DkvApp) getActivity().getApplication();
        DaggerHealthFolderDetailLiteComponent.builder()
                .appComponent(app.getAppComponent())
                .healthFolderDetailLiteModule(new HealthFolderDetailLiteModule())
                .build().inject(this);
        return super.createCustomView(inflater, container, savedInstanceState, view);
    }

    /**
     * mDocumentTypesList and mActualPosition must already have arrived by message, or the title
     * lookup fails.
     */
    @Override
    public void initUi() {
        progressBar.setVisibility(View.GONE);
        searchByQuery();
        cancelQuery();
        mPresenter.inititializeUi();
        mPresenter.initializeDateSelector();
        mPresenter.setToolbarTitle(mDocumentTypesList.get(mActualPosition).getName());
    }

    /**
     * Puts the selector into ALL mode: the ALL option is highlighted, the label reads "all", and
     * the arrows are hidden. Passing true leaves the panel's visibility unchanged.
     */
    @Override
    public void initializeDateSelector() {
        setActiveDateField(R.id.tv_all);
        setAllLastDatesToDefault();
        setCalendarOptionText(tvAll);
        tvDate.setText(getString(R.string.all));
        toggleDateSelector(true);
        showArrows(false);
    }

    @Override
    public void initializeDependencyInjector() {
       mPresenter.attachView(this);
    }

    /**
     * Shows the spinner while the user is fetched. showUserLoggedInfo is the view callback that
     * receives the user and starts the first load.
     */
    @Override
    public void initializeUi() {
        progressBar.setVisibility(View.VISIBLE);
        mPresenter.getLoggedUserInfo(getContext());
    }


    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void navigateTo(int ml_id) {
        ((HomeActivity) getFatherActivity()).changeFragment(ml_id, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    /**
     * A cancelled or failed result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // First of all, change component from health folder to create document
        sendActualDocumentType(2018, 100);
        // These steps run for every OK result before the request code is checked. They send
        // position 100 and the type list on 2018, send the family list, and move to the
        // create-document screen.
        mPresenter.sendFamiliarList(mUserData);
        mPresenter.moveToCreateDocument();
        sendDocumentTypes(2018);

        // Send the selected document
        String filePath = null;
        // The camera path is the string form of the file URI, not a path resolved through
        // PathUtil.
        if (requestCode == 1034) {
            filePath = imageUri.toString();
        } else if (requestCode == 1046) {
            // A result without data returns here, after the create-document messages have already
            // been sent.
            if (data == null) return;
            Uri selectedImageUri = data.getData();
            filePath = PathUtil.getPath(getFatherActivity(),  selectedImageUri);
        } else if (requestCode == POSITION) {
            if (data == null) return;
            Uri selectedUri = data.getData();
            filePath = PathUtil.getPath(getFatherActivity(), selectedUri);
        } else {
            return;
        }

            // Sends the path and then navigates back.
            sendDocumentSelected(filePath);

    }

    /**
     * Appends without checking for duplicates, redraws the adapter, and broadcasts the whole
     * selection on 2041 without clearing it.
     */
    @Override
    public void onAddDocument(DocumentDataEntity documentDataEntity) {
        mSelectedDocumentList.add(documentDataEntity);
        documentDetailAdapter.notifyDataSetChanged();
        sendSelectedDocumentToHealthFolderComponent(false);
    }

    /**
     * Switches to ALL mode and reloads from scratch. A false flag with no total gives a non-page
     * response, which rebuilds the adapter.
     */
    @OnClick(R.id.tv_all)
    public void onAllDocumentsSelected(){
        toggleFilters();
        showArrows(false);
        setActiveDateField(R.id.tv_all);
        setAllLastDatesToDefault();
        setCalendarOptionText(tvAll);
        tvDate.setText(getString(R.string.all));
        mPresenter.retrieveFiles(getActivity(), mUserData.getMsad_id(),
                mDocumentTypeDataEntity.getId(), false, null);
    }

    @OnClick(R.id.iv_dropdown)
    public void onClickDropDown() {
        toggleDateSelector(false);
    }

    @Override
    public void onClickFirstButton() {

    }

    /**
     * The list is replaced before refreshAdapter runs, so the 2041 message it sends carries an
     * empty list.
     */
    @Override
    public void onClickMainButton(int ml_id) {
        progressBar.setVisibility(View.GONE);
        mSelectedDocumentList = new ArrayList<>();
        refreshAdapter();
    }

    @Override
    public void onClickSecondButton() {
        toggleSearchBar();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    /**
     * Resets to page 1 and then moves the window back. In ALL mode only the page reset happens.
     */
    @OnClick(R.id.iv_before_date)
    public void onDateBeforeClicked() {
        mPage.setPage(1);
        switch (dateOptionSelected) {
            case "MONTH" -> onPreviousMonth();
            case "WEEK" -> onPreviousWeek();
            case "YEAR" -> onPreviousYear();
        }
    }

    /**
     * Hides the spinner but leaves isLoading true, so the scroll listener requests nothing more.
     */
    @Override
    public void onEndOfFilesReached() {
        progressBar.setVisibility(View.GONE);
        LogcatWritter.getInstance()
                .info(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage(getString(R.string.documents_limit)));
    }

    /**
     * Clears the loading flag so the next scroll to the end can retry.
     */
    @Override
    public void onErrorDocumentList(String error) {
        isLoading = false;
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The window runs from one month ago to today. Both bounds are stored first so the arrows can
     * slide the window later.
     */
    @OnClick(R.id.tv_month)
    public void onMonthSelected() {
        toggleFilters();
        showArrows(true);
        setActiveDateField(R.id.tv_month);
        setCalendarOptionText(tvMonth);
        mPage.setPage(1);
        mLeftMonthDate = DateUtils.getOneMonthAgo();
        mRightMonthDate = DateUtils.getTodayFormatted();
        String rightLabel = DateUtils.toShortYearDate(DateUtils.getOneMonthAgo()) + " - " +
                DateUtils.toShortYearDate(DateUtils.getTodayFormatted());
        tvDate.setText(rightLabel);
        String leftDateTime = DateUtils.toDashDate(DateUtils.getOneMonthAgo());
        String rightDateTime = DateUtils.toDashDate(DateUtils.getTodayFormatted());
        getDocumentsByDate(leftDateTime, rightDateTime, true);
    }

    /**
     * Resets to page 1 and then moves the window forward. In ALL mode nothing else happens.
     */
    @OnClick(R.id.iv_next_date)
    public void onNextDateClicked() {
        mPage.setPage(1);
        switch (dateOptionSelected) {
            case "MONTH" -> onNextMonth();
            case "WEEK" -> onNextWeek();
            case "YEAR" -> onNextYear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 102 with the first permission granted opens the camera. A denial is silent.
        if (requestCode == 102 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            takePhotoFromCamera();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Hides the search toolbar and the period panel on every resume. The null checks cover a
     * resume before the views are bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        if (periodLayout != null) {
            periodLayout.setVisibility(View.GONE);
            ivDropdown.setImageResource(R.drawable.icn_arrow_down);
        }
    }

    /**
     * A page response appends to the existing adapter. Any other response builds a new adapter,
     * reattaches the scroll listener and hands it the current selection.
     */
    @Override
    public void onSuccessDocumentList(UserDocumentListDataEntity listResult, boolean isPage) {
        isLoading = false;
        progressBar.setVisibility(View.GONE);
        mPage = listResult.getPage();
        if (isPage){
            documentDetailAdapter.addMoreDocuments(listResult.getDocumentDataEntities());
        }
        else {
            documentDetailAdapter = new DocumentDetailComponentAdapter();
            documentDetailAdapter.setDocuments(listResult.getDocumentDataEntities());
            setRecyclerView(recyclerView);
            documentDetailAdapter.setSelectedDocuments(mSelectedDocumentList);
            documentDetailAdapter.setmListener(this);
            recyclerView.setAdapter(documentDetailAdapter);
        }
    }

    /**
     * Logs the same documents_limit string that onEndOfFilesReached logs.
     */
    @Override
    public void onUserDataNotExist() {
        LogcatWritter.getInstance()
                .info(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage(getString(R.string.documents_limit)));
    }

    /**
     * The week window runs from seven days ago to today. It is stored in mLeftDate and mRightDate
     * for the arrows.
     */
    @OnClick(R.id.tv_week)
    public void onWeekSelected() {
        toggleFilters();
        showArrows(true);
        setActiveDateField(R.id.tv_week);
        setCalendarOptionText(tvWeek);
        mPage.setPage(1);
        mLeftDate = DateUtils.getSevenDaysAgo();
        mRightDate = DateUtils.getTodayFormatted();
        String rightLabel = DateUtils.toShortYearDate(DateUtils.getSevenDaysAgo()) + " - " +
                DateUtils.toShortYearDate(DateUtils.getTodayFormatted());
        tvDate.setText(rightLabel);
        String leftDateTime = DateUtils.toDashDate(DateUtils.getSevenDaysAgo());
        String rightDateTime = DateUtils.toDashDate(DateUtils.getTodayFormatted());
        getDocumentsByDate(leftDateTime, rightDateTime, true);
    }

    /**
     * The window is the current year from its start to its end. The label is the third
     * "/"-separated part of the end date.
     */
    @OnClick(R.id.tv_year)
    public void onYearSelected() {
        toggleFilters();
        showArrows(true);
        setActiveDateField(R.id.tv_year);
        setCalendarOptionText(tvYear);
        mPage.setPage(1);
        mRightYearDate = DateUtils.getEndOfYear();
        mLeftYearDate = DateUtils.getStartOfYear();
        tvDate.setText(mRightYearDate.split("/")[2]);
        String leftDateTime = DateUtils.toDashDate(mLeftYearDate);
        String rightDateTime = DateUtils.toDashDate(mRightYearDate);
        getDocumentsByDate(leftDateTime, rightDateTime, true);
    }

    @Override
    public void receiveMessage(Message message) {
        // Other message types are ignored. The casts are unchecked, so a payload of the wrong type
        // fails at the cast.
        if (message instanceof DocumentTypeMessage) {
            mDocumentTypeDataEntity = (DocumentTypeDataEntity) message.getMessageInfo();
        } else if (message instanceof DocumentTypesListMessage) {
            mDocumentTypesList = (List<DocumentTypeDataEntity>) message.getMessageInfo();
        } else if (message instanceof ActualDocumentMessage) {
            mActualPosition = (Integer) message.getMessageInfo();
        } else if (message instanceof DocumentListMessage) {
           // Copies the payload into a new ArrayList, so later adds here do not change the
           // sender's list.
           mSelectedDocumentList = new ArrayList<>((List<DocumentDataEntity>) message.getMessageInfo());
        }
    }

    @Override
    public void removeDependencyInjector() {
       mPresenter.detachView();
    }

    @Override
    public void sendFamiliarList(List<RegisteredFamiliarDataEntity> familiarList) {
        FamiliarListMessage mRegisteredFamiliarMessage =
                new FamiliarListMessage(familiarList);
        try {
            ComunicatorManager.getInstance()
                    .sendMessage(2018,
                            mRegisteredFamiliarMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendToolbarTitle(String title) {
        ToolbarTitleMessage mToolbarTitleMessage = new ToolbarTitleMessage(title);
        try {
            ComunicatorManager.getInstance()
                    .sendMessage(1001,
                            mToolbarTitleMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the user and broadcasts it on 2006. Files load only when a document type is already
     * known, and otherwise nothing here hides the spinner that initializeUi showed.
     */
    @Override
    public void showUserLoggedInfo(UserData user) {
        mUserData = user;
        try {
            ComunicatorManager.getInstance().sendMessage(2006,
                    new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        if (mDocumentTypeDataEntity != null) {
            mPresenter.retrieveFiles(getActivity(), user.getMsad_id(),
                    mDocumentTypeDataEntity.getId(), false, null);
        }
    }
    // endregion

    // region Adapter
    public  DocumentDetailComponentAdapter documentDetailAdapter;
    // endregion

    // region Values
    public String mLeftMonthDate;
    /**
     * Right bound of the month window. It pairs with mLeftMonthDate and is moved by the month
     * arrow handlers.
     */
    public String mRightMonthDate;
    /**
     * Year window bounds, set to the start and end of the current year in onYearSelected and
     * shifted a year at a time by the arrows.
     */
    public String mLeftYearDate;
    public String mRightYearDate;
    /**
     * The document type from DocumentTypeMessage. Its id scopes every document query.
     */
    public DocumentTypeDataEntity mDocumentTypeDataEntity;
    /**
     * One of "ALL", "MONTH", "WEEK" or "YEAR", set through setActiveDateField. It chooses what the
     * scroll listener loads and what the arrows do.
     */
    public String dateOptionSelected = "ALL";
    /**
     * Delivered by DocumentTypesListMessage. It is indexed by mActualPosition and forwarded on
     * 2018 by sendDocumentTypes.
     */
    public List<DocumentTypeDataEntity> mDocumentTypesList;

    /**
     * Shows "all", a date range, or a single year part, depending on dateOptionSelected.
     */
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_before_date)
    public ImageView ivBeforeDate;
    @BindView(R.id.iv_next_date)
    public ImageView ivNextDate;
    // endregion

}
