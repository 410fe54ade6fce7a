/*
 * Drives the health-diary history screen. Each public method either forwards a user action to the
 * view, or sets up one of the injected use cases and runs it through the shared UseCaseInvoker. A
 * successful response is mapped with the matching Mapper before the view gets it, and an error
 * message is turned into display text with Utils.convertError. Two pieces of mutable state live
 * here: mPage, the page counter that retrieveActivities moves, and isFirstErrorOAuthToken, which
 * lets a 401 from the coach-availability call start one token refresh before later 401s log the
 * user out.
 */
package com.quasatix.dkv.mvp.healhdiary;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.comunication.ComunicatorManager;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryActivityListDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachError;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_historical_activities.GetHistoricalActivitiesError;
import com.quasatix.dkv.usecase.get_historical_activities.GetHistoricalActivitiesUseCase;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataError;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import java.util.ArrayList;
import java.util.List;

public class HistoricalPresenter extends Presenter<HistoricalView> {

    public final UseCaseInvoker mUseCaseInvoker;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public final Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity> mMapperEntity;
    public GetHistoricalActivitiesUseCase mGetHistoricalActivitiesUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final DownloadFileDataUseCase mDownloadFileDataUseCase;
    public final Mapper<DownloadFileResponse, DownloadFileDataEntity> mDownloadFileDataEntityMapper;
    public final FamilyDataUseCase mFamilyDataUseCase;
    public final AvailableCoachUseCase mAvailableCoachUseCase;

    /**
     * Starts true and becomes false the first time a 401 starts a token refresh; nothing in this
     * class sets it back to true.
     */
    public Boolean isFirstErrorOAuthToken = true;

    public final Mapper<FamilyResponse, FamilyDataEntity> mFamilyMapper;

    /**
     * One-based page counter: calculatePagination resets it to 1 for a fresh load and adds 1 for
     * each paginating load.
     */
    public int mPage = 1;

    public HistoricalPresenter(ViewInjector viewInjector,
                               UseCaseInvoker useCaseInvoker,
                               GetHistoricalActivitiesUseCase getHistoricalActivitiesUseCase,
                               Mapper<UserInfoDataEntity, UserData> mapperUserData,
                               Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity> mapperEntity,
                               RefreshTokenUseCase refreshTokenUseCase,
                               DownloadFileDataUseCase downloadFileDataUseCase,
                               AvailableCoachUseCase availableCoachUseCase,
                               Mapper<DownloadFileResponse, DownloadFileDataEntity> mapperDownloadFileDataEntity,
                               FamilyDataUseCase familyDataUseCase,
                               Mapper<FamilyResponse, FamilyDataEntity> familyMapper) {

        // The base presenter receives the injector together with the HistoricalView interface
        // class.
        super(viewInjector, HistoricalView.class);

        mUseCaseInvoker = useCaseInvoker;
        mGetHistoricalActivitiesUseCase = getHistoricalActivitiesUseCase;
        mRefreshTokenUseCase = refreshTokenUseCase;
        mFamilyDataUseCase = familyDataUseCase;
        mAvailableCoachUseCase = availableCoachUseCase;
        mFamilyMapper = familyMapper;
        mMapperUserData = mapperUserData;
        mDownloadFileDataEntityMapper = mapperDownloadFileDataEntity;
        mDownloadFileDataUseCase = downloadFileDataUseCase;
        mMapperEntity = mapperEntity;
    }


    //-------------- Use case call ------------
    private void callUseCase(Activity activity, String beneficiaryCode, Integer activityType, String beginDate, String endDate, int page, int pageSize, boolean isPaginating) {

        // The request is built from the caller's filters, the fixed values 1 and 1000, ordering by
        // "date" in "desc" direction, and pageSize as the last argument; the parameters are set on
        // the use case before it is executed.
        mGetHistoricalActivitiesUseCase.setRequestParams(activity, beneficiaryCode, activityType, beginDate, endDate, 1, 1000, "date", "desc", pageSize);

        // On success the mapped list goes to the view along with the caller's isPaginating and
        // activityType, unchanged; a GetHistoricalActivitiesError becomes display text.
        new UseCaseExecution<>(mGetHistoricalActivitiesUseCase)
                .result(response -> getView().onSuccessActivitiesList(mMapperEntity.map(response), isPaginating, activityType))
                .error(GetHistoricalActivitiesError.class, error -> getView().onErrorActivitiesList(Utils.convertError(error.getMessage())))
                .execute(mUseCaseInvoker);
    }

    public void retrieveActivities(UserData userData, Activity activity, Integer activityType, String beginDate, String endDate, int page, boolean isPaginating, Integer maxPage) {
        // With mPage 3 and maxPage 3 a paginating call still runs (3 > 3 is false) and moves mPage
        // to 4, so the next paginating call returns here with no request. maxPage is unboxed only
        // when isPaginating is true, so a null maxPage works only for non-paginating calls.
        if (isPaginating && mPage > maxPage) return;
        // The counter changes before the request is built, so callUseCase receives the new mPage
        // value.
        calculatePagination(isPaginating);
        // The user's bduId is encoded with Utils.encryptIdBase64 to form the beneficiary code, and
        // the caller's page argument is passed on as the page size.
        callUseCase(activity, Utils.encryptIdBase64(userData.getBduId()), activityType, beginDate, endDate, mPage, page, isPaginating);
    }

    public void challengeClicked() {
        getView().openExternalApp("retos");
    }

    public void coachClicked(String encounterId, String serviceId) {

        // The three values go through the shared ComunicatorManager under the same code 2048,
        // keyed ServiceId, EncounterId and Historical, and they are sent before the view is asked
        // to open the Cordova fragment.
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2048, serviceId, "ServiceId");
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2048, encounterId, "EncounterId");
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 2048, true, "Historical");

        getView().navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
    }

    public void ivsClicekd() {
        getView().openExternalApp("ivs");
    }

    public void moveToDocumentViewer() {
        getView().navigateTo(ChildGenerator.FRAGMENT_DOCUMENT_VIEWER);
    }

    public void connectivityChanged(Boolean isConnected) {
        getView().updateUiConnectivity(isConnected);
    }

    //--------------------------- Pagination--------------------------
    private void calculatePagination(boolean isPaginating) {
        if (isPaginating) mPage++;
        else mPage = 1;
    }

    /**
     * Stores the format and diary id on the download use case, then runs it; the mapped file or
     * the converted error goes to the view.
     */
    public void downloadDocument(Activity activity, int format, String healthDiaryId) {
        mDownloadFileDataUseCase.setParams(activity, format, healthDiaryId);

        new UseCaseExecution<>(mDownloadFileDataUseCase)
                .result(response -> getView().onDownloadDocumentSuccess(mDownloadFileDataEntityMapper.map(response)))
                .error(DownloadFileDataError.class, error -> getView().onDownloadDocumentError(Utils.convertError(error.getMessage())))
                .execute(mUseCaseInvoker);
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }


    //----------- Get logged user information -----
    public void getLoggedUserInfo(Context context) {
        // GetUserDataEntity runs with the given context, and its callback maps the stored user
        // info to UserData for the view.
        new GetUserDataEntity(data -> getView().onLoggedUserInfoSucess(mMapperUserData.map(data))).execute(context);
    }

    //-------------- Use Case call--------------
    public void getFamily(Activity activity) {
        // The activity has to be set on the family use case before it runs, because the execution
        // below uses that same instance.
        mFamilyDataUseCase.setActivity(activity);
        new UseCaseExecution<>(mFamilyDataUseCase)
                .result(response -> getView().showFamilyInfo(mFamilyMapper.map(response)))
                .error(FamilyDataError.class, error -> getView().showFamilyError(Utils.convertError(error.getMessage())))
                .execute(mUseCaseInvoker);
    }

    public void setSwitchFamiliar(List<RegisteredFamiliarDataEntity> familiarList) {
        // An empty list still calls the view, with an empty array, so the view gets an answer in
        // both cases; a null list would throw at isEmpty.
        if (!familiarList.isEmpty()) {
            List<String> familiarNameList = new ArrayList<>();
            for (RegisteredFamiliarDataEntity familiarDataEntity : familiarList) {
                // Each familiar becomes the capitalized name and the capitalized last name joined
                // by one space, kept in list order.
                String familiarName = Utils.capitalizeWord(familiarDataEntity.getName()) + " " + Utils.capitalizeWord(familiarDataEntity.getLastName());
                familiarNameList.add(String.valueOf(familiarName));
            }

            String[] nameList = familiarNameList.toArray(new String[familiarNameList.size()]);

            getView().familiarNameList(nameList);
        } else {
            getView().familiarNameList(new String[]{});
        }
    }

    public void getAvailabilityCoach(Activity activity, String encounterId, String serviceId) {
        mAvailableCoachUseCase.setContext(activity);

        new UseCaseExecution<>(mAvailableCoachUseCase)
                .result(response -> getView().coachAvailable(response, encounterId, serviceId))
                .error(AvailableCoachError.class, error -> {
                    // Any message other than "401", compared ignoring case, goes to coachError as
                    // converted text.
                    if (!error.getMessage().equalsIgnoreCase("401")) {
                        getView().coachError(Utils.convertError(error.getMessage()));
                    } else {
                        // On the first 401 a token refresh runs, and if it succeeds
                        // getAvailabilityCoach is called again with the same arguments; if the
                        // refresh fails, the view gets the fixed text "Token Error".
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(r -> getAvailabilityCoach(activity, encounterId, serviceId))
                                    .error(RefreshDataError.class, err -> getView().refreshError("Token Error"))
                                    .execute(mUseCaseInvoker);

                            // The flag is cleared as soon as the refresh starts, not when it ends,
                            // so a 401 on the retried call, or on any later call from this
                            // presenter, goes to the logout branch.
                            isFirstErrorOAuthToken = false;
                        } else {
                            // A repeated 401 sends the user back to login through the given
                            // activity.
                            Utils.logoutToLogin(activity);
                        }
                    }
                })
                .execute(mUseCaseInvoker);
    }
}
