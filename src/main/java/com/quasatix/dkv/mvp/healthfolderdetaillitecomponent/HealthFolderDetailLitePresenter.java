/*
 * Drives a paged list of health-folder documents of one type and profile for a
 * HealthFolderDetailLiteView, along with the logged user's details and the toolbar title. Two
 * flows share one use case and one page number: retrieveFiles loads with no filter or dates, and
 * getMoreDocuments loads through retrieveQueryFiles with a filter and a date range. Each flow
 * keeps its own count of documents received. A load either starts over at page 1 or advances one
 * page, and a paging load is refused with onEndOfFilesReached once its counter reaches the
 * caller's maximum. Results and errors come back through UseCaseExecution callbacks and go to the
 * view.
 */
package com.quasatix.dkv.mvp.healthfolderdetaillitecomponent;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_documents_by_type.GetDocumentByTypeUseCase;
import com.quasatix.dkv.usecase.get_health_folder_document.UserDocumentListError;

import java.util.ArrayList;
import java.util.List;

public class HealthFolderDetailLitePresenter extends Presenter<HealthFolderDetailLiteView> {

    public final UseCaseInvoker mUseCaseInvoker;
    public final GetDocumentByTypeUseCase mGetDocumentByTypeUseCase;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public final Mapper<UserDocumentListResponse, UserDocumentListDataEntity> mDocumentListDataEntityMapper;

    /**
     * Page read by the next request; it starts at 1, is advanced before a paging request, and is
     * shared by the filtered and unfiltered flows.
     */
    public int mPage = 1; //Pagination Page number
    /**
     * Running total of elements reported by unfiltered responses, compared with maxDocuments in
     * retrieveFiles.
     */
    public int mNumberDocuments = 0; //Documents loaded without query
    /**
     * Running total of elements reported by filtered responses, compared with maxDocuments in
     * retrieveQueryFiles.
     */
    public int mQueryNumberDocuments = 0; //Documents loaded by query

    public HealthFolderDetailLitePresenter(ViewInjector viewInjector,
                                           UseCaseInvoker useCaseInvoker,
                                           GetDocumentByTypeUseCase getDocumentByTypeUseCase,
                                           Mapper<UserDocumentListResponse, UserDocumentListDataEntity> userDocumentMapper,
                                           Mapper<UserInfoDataEntity, UserData> mapperUserData) {
        super(viewInjector, HealthFolderDetailLiteView.class);
        this.mUseCaseInvoker = useCaseInvoker;
        this.mGetDocumentByTypeUseCase = getDocumentByTypeUseCase;
        this.mMapperUserData = mapperUserData;
        this.mDocumentListDataEntityMapper = userDocumentMapper;
    }

    @Override
    public void onViewAttached() {
        // Attaching only sets up the UI; no documents are requested here.
        getView().initUi();
    }

    public void moveToCreateDocument() {
        // The argument is the create-file fragment constant, even though the view's parameter is
        // named as a toolbar title id.
        getView().navigateTo(ChildGenerator.FRAGMENT_CREATE_FILE);
    }

    public void inititializeUi() {
        getView().initializeUi();
    }

    /**
     * Increments the page by one or resets it to 1.
     * @param hasToIncrement To know if the page needs increment or not.
     */
    private void calculatePagination(boolean hasToIncrement){
        // Example: starting from 1, two paging loads leave mPage at 3; any non-paging load drops
        // it back to 1.
        if(hasToIncrement){
            this.mPage++;
        }else{
            this.mPage = 1;
        }
    }

    /**
     * This method handle the pagination.
     * @param isFirstPage If is true, the page is set to 1 and the document counters are reset;
     *                    in other case, nothing changes.
     */
    public void handleServicePagination(boolean isFirstPage){
        // Unlike the reset in calculatePagination, this also zeroes both counters, so the
        // end-of-files limit is measured again from scratch.
        if(isFirstPage){
            this.mPage = 1;
            this.mQueryNumberDocuments = 0;
            this.mNumberDocuments = 0;
        }
    }

    private void retrieveQueryFiles(Activity activity, int fileType, int profileId, boolean hasToIncrement, Integer maxDocuments, String filter, String startDate, String endDate){
        // Because of &&, maxDocuments is unboxed only when hasToIncrement is true, so a first-page
        // load never compares it and always proceeds. Example: with maxDocuments 30 and ten
        // documents per page, three pages bring mQueryNumberDocuments to 30 and the fourth paging
        // call stops here. The counter grows only when a response arrives, so a paging call made
        // while the previous page is still loading compares against the older total.
        if (hasToIncrement && mQueryNumberDocuments >= maxDocuments) {
            int num = mQueryNumberDocuments;
            String maxDoc = String.valueOf(maxDocuments);
            LogcatWritter.getInstance().info(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage("Se ha alcanzado el limite de documentos " + num + "El maximo de documentos disponibles es: " + maxDoc));
            getView().onEndOfFilesReached();
        } else {
            // The page has to change before the request is built, since getDocumentsByQuery reads
            // mPage directly.
            calculatePagination(hasToIncrement);
            getDocumentsByQuery(activity, fileType, profileId, hasToIncrement, filter, startDate, endDate);
        }
    }

    public void getDocumentsByQuery(Activity activity, int fileType, int profileId, boolean isPagination, String filter, String startDate, String endDate) {
        // Asks for ten documents at mPage, newest insert_date first, limited by filter, startDate
        // and endDate for the given profile.
        mGetDocumentByTypeUseCase.setParams(activity, fileType, "insert_date", "desc", mPage, startDate, endDate, 10, filter, profileId);
        new UseCaseExecution<>(mGetDocumentByTypeUseCase)
                .result(userDocumentListResponse -> {
                    // The view gets the mapped page first; only then is the response's element
                    // count added, so the counter reflects documents actually received rather than
                    // pages requested.
                    getView().onSuccessDocumentList(mDocumentListDataEntityMapper.map(userDocumentListResponse), isPagination);
                    mQueryNumberDocuments = mQueryNumberDocuments + userDocumentListResponse.getReturnValue().getData().getElements();
                })
                .error(UserDocumentListError.class, useCaseError -> {
                    UserDocumentListError userDocumentListError = useCaseError;
                    // On a UserDocumentListError the view gets the converted message, the counter
                    // stays unchanged, and mPage keeps the value it was advanced to before the
                    // request.
                    getView().onErrorDocumentList(Utils.convertError(userDocumentListError.getMessage()));
                }).execute(mUseCaseInvoker);
    }

    public void retrieveFiles(Activity activity, int fileType, int profileId, boolean hasToIncrement, Integer maxDocuments) {
        // Same limit check as in retrieveQueryFiles, but against mNumberDocuments and without
        // logging, followed by callUseCase at the updated page.
        if (hasToIncrement && mNumberDocuments >= maxDocuments) {
            getView().onEndOfFilesReached();
        } else {
            calculatePagination(hasToIncrement);
            callUseCase(activity, fileType, profileId, hasToIncrement);
        }
    }

    public void getMoreDocuments(Activity activity, int fileType, int profileId, boolean hasToIncrement, int maxDocuments, String filter, String startDate, String endDate) {
        // Only forwards; the int maxDocuments is boxed for retrieveQueryFiles, so it is never null
        // on this path.
        retrieveQueryFiles(activity, fileType, profileId, hasToIncrement, maxDocuments, filter, startDate, endDate);
    }

    private void callUseCase(Activity activity, int fileType, int profileId, boolean isPagination) {
        // Same request as in getDocumentsByQuery but with null dates and filter, so the use case
        // gets no date range or text filter.
        mGetDocumentByTypeUseCase.setParams(activity, fileType, "insert_date", "desc", mPage, null, null, 10, null, profileId);
        new UseCaseExecution<>(mGetDocumentByTypeUseCase)
                .result(userDocumentListResponse -> {
                    getView().onSuccessDocumentList(mDocumentListDataEntityMapper.map(userDocumentListResponse), isPagination);
                    // Adds to the unfiltered counter only, leaving mQueryNumberDocuments as it
                    // was.
                    mNumberDocuments = mNumberDocuments + userDocumentListResponse.getReturnValue().getData().getElements();
                })
                .error(UserDocumentListError.class, useCaseError -> {
                    UserDocumentListError userDocumentListError = useCaseError;
                    getView().onErrorDocumentList(Utils.convertError(userDocumentListError.getMessage()));
                }).execute(mUseCaseInvoker);
    }

    public void sendFamiliarList(UserData userData) {
        // The list always holds exactly one entry, built from the logged user. Its msad id is set
        // as both its own and its father id, and it is flagged as the logged user.
        List<RegisteredFamiliarDataEntity> registeredFamiliarDataEntities = new ArrayList<>();
        RegisteredFamiliarDataEntity familiarData = new RegisteredFamiliarDataEntity();
        familiarData.setName(userData.getName());
        familiarData.setMsadId(userData.getMsad_id());
        familiarData.setLastName(userData.getSurname());
        familiarData.setBirthDate(userData.getBirth_date());
        familiarData.setFatherMsadId(userData.getMsad_id());

        familiarData.setLoggedUser(true);
        registeredFamiliarDataEntities.add(familiarData);
        getView().sendFamiliarList(registeredFamiliarDataEntities);
    }

    public void initializeDateSelector() {
        getView().initializeDateSelector();
    }

    public void getLoggedUserInfo(Context context) {
        // GetUserDataEntity runs with the given context and calls back with the stored user
        // entity, which is mapped to UserData before the view shows it.
        new GetUserDataEntity(userDataEntity ->
                getView().showUserLoggedInfo(mMapperUserData.map(userDataEntity))).execute(context);
    }

    public void setToolbarTitle(String strToolbarTitle) {
        // A null title falls back to a fixed default, while an empty string is passed through
        // unchanged.
        if(strToolbarTitle!=null){
            getView().sendToolbarTitle(strToolbarTitle);
        }else{
            getView().sendToolbarTitle("Detalle de carpeta de salud");
        }

    }

    public void setmPage(int mPage) {
        // Sets the page directly without touching either counter; the next paging load still
        // increments from this value before it requests.
        this.mPage = mPage;
    }
}
