/*
 * Presenter for editing and deleting family members. It runs edit, delete and family-fetch use
 * cases through the shared UseCaseInvoker, maps each result with its mapper, and reports outcomes
 * to the view. Only deleteFamiliar handles a "401" error: it refreshes the token once, retries,
 * and logs out on a later "401", guarded by isFirstErrorOAuthToken. getFamily also writes the
 * fetched family lists to Room, tagging each list with the given father id. getLoggedUserInfo
 * reads the stored user and shows it.
 */
package com.quasatix.dkv.mvp.registeredfamiliar;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.EditFamiliarRequest;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.FamiliarDao;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.FamilyUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.delete_familiar.DeleteFamiliarDataError;
import com.quasatix.dkv.usecase.delete_familiar.DeleteFamiliarUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.puteditfamiliar.EditFamiliarDataError;
import com.quasatix.dkv.usecase.puteditfamiliar.EditFamiliarUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import java.util.List;

public class EditFamiliarPresenter extends Presenter<EditFamiliarView> {
    public final UseCaseInvoker useCaseInvoker;
    public final EditFamiliarUseCase editFamiliarUseCase;
    public final DeleteFamiliarUseCase deleteFamiliarUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    /**
     * Shared by every deleteFamiliar call: true until the first "401" starts a refresh, then false
     * for the rest of this presenter's life.
     */
    public Boolean isFirstErrorOAuthToken = true;
    public final Mapper<EditFamiliarResponse, EditFamiliarDataEntity> editFamiliarDataEntityMapper;
    public final Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> deleteFamiliarDataEntityMapper;
    public final FamilyDataUseCase familyDataUseCase;
    public final Mapper<FamilyResponse, FamilyDataEntity> familyMapper;
    public final Mapper<UserInfoDataEntity, UserData> mapperUserData;

    public EditFamiliarPresenter(ViewInjector viewInjector,
                                UseCaseInvoker useCaseInvoker,
                                 EditFamiliarUseCase editFamiliarUseCase,
                                 DeleteFamiliarUseCase deleteFamiliarUseCase,
                                 RefreshTokenUseCase refreshTokenUseCase,
                                 Mapper<EditFamiliarResponse, EditFamiliarDataEntity> editFamiliarDataEntityMapper,
                                 Mapper<FamiliarDeleteResponse, DeleteFamiliarDataEntity> deleteFamiliarDataEntityMapper,
                                 FamilyDataUseCase familyDataUseCase,
                                 Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
                                 Mapper<UserInfoDataEntity, UserData> userDataMapper) {
        super(viewInjector, EditFamiliarView.class);
        this.useCaseInvoker = useCaseInvoker;
        this.editFamiliarUseCase = editFamiliarUseCase;
        this.deleteFamiliarUseCase = deleteFamiliarUseCase;
        this.mRefreshTokenUseCase = refreshTokenUseCase;
        this.editFamiliarDataEntityMapper = editFamiliarDataEntityMapper;
        this.deleteFamiliarDataEntityMapper = deleteFamiliarDataEntityMapper;
        this.familyMapper = familyMapper;
        this.familyDataUseCase =familyDataUseCase;
        this.mapperUserData = userDataMapper;
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void connectivityChanged(Boolean isConnected){
        // isConnected is unboxed to the view's boolean parameter, so a null argument throws
        // NullPointerException here.
        getView().updateUIConnectivity(isConnected);
    }

    public void editFamiliar(final Activity context, int familiarId, EditFamiliarRequest editFamiliarRequest) {
        // Parameters are stored on the shared use case instance, so they must be set immediately
        // before this execution.
        editFamiliarUseCase.setParams(context,familiarId,editFamiliarRequest);
        new UseCaseExecution<>(editFamiliarUseCase)
                .result(result -> {
                    getView().onUpdateSuccess(editFamiliarDataEntityMapper.map(result));
                })
                .error(EditFamiliarDataError.class, error -> {
                    // All edit failures map to onUpdateError; there is no "401" check or token
                    // refresh for edits.
                    getView().onUpdateError();
                })
                .execute(useCaseInvoker);
    }

    public void deleteFamiliar(final Activity context, int familiarId) {
        deleteFamiliarUseCase.setParams(context,familiarId);
        new UseCaseExecution<>(deleteFamiliarUseCase)
                .result(result -> {
                    getView().onDeleteSuccess(deleteFamiliarDataEntityMapper.map(result));
                })
                .error(DeleteFamiliarDataError.class, error -> {
                    // Same rule as PreparingPresenter: only a message equal to "401", ignoring
                    // case, triggers the refresh path.
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(result -> deleteFamiliar(context, familiarId))
                                    .error(RefreshDataError.class, error2 -> getView().refreshError("Token Error"))
                                    .execute(useCaseInvoker);
                            // Set after launching the refresh, so a further "401", including one
                            // from the retry, goes to logout.
                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(context);
                        }
                    } else {
                        // Non-"401" errors reach the view only after Utils.convertError has
                        // transformed the raw message.
                        getView().onDeleteError(Utils.convertError(error.getMessage()));
                    }
                })
                .execute(useCaseInvoker);
    }

    public void initializeUI (){
        getView().initializeUI();
    }

    /**
     * fatherId is unboxed to int when passed to the save methods, so a null fatherId throws once a
     * result arrives.
     */
    public void getFamily(Integer fatherId, Activity activity) {
        familyDataUseCase.setActivity(activity);
        new UseCaseExecution<>(familyDataUseCase)
                .result(result  -> {
                    // map is called three times on the same response, so the view and each save
                    // receive separately mapped objects.
                    getView().showFamilyInfo(familyMapper.map(result));
                    // Registered family members are written before the plain family list; both
                    // inserts finish before this callback returns.
                    saveRegisteredFamiliar(activity, familyMapper.map(result).getRegisteredFamily(), fatherId);
                    saveFamiliar(activity, familyMapper.map(result).getFamily(), fatherId);
                })
                .error(FamilyDataError.class, error  -> {
                    // Fetch failures show a generic error and store nothing.
                    getView().showFamilyError();
                })
                .execute(useCaseInvoker);
    }

    private void saveRegisteredFamiliar(Context context, List<RegisteredFamiliarDataEntity> registeredFamilyData, int fatherId) {
        final Thread thread = new Thread(()->{
            FamiliarDao familiarDao = RoomDB.getDatabase(context).getFamiliarDao();
            // The father id is assigned to the list before insertion, so every stored row carries
            // it.
            FamilyUtil.assignRegisteredFatherMsadId(registeredFamilyData, fatherId);
            familiarDao.insertRegisteredFamiliars(registeredFamilyData);
        });
        // run() executes the lambda on the current thread, so the Room insert happens inside the
        // use case result callback.
        thread.run();
    }
    private void saveFamiliar(Context context, List<FamiliarDataEntity> familyData, int fatherId) {
        final Thread thread = new Thread(()->{
            FamiliarDao familiarDao = RoomDB.getDatabase(context).getFamiliarDao();
            FamilyUtil.assignFatherMsadId(familyData, fatherId);
            familiarDao.insertFamiliars(familyData);
        });
        // Same as above: synchronous on the calling thread, no new thread is started.
        thread.run();
    }

    public void getLoggedUserInfo(Context context) {
        // GetUserDataEntity delivers the stored user to the callback, which maps it to UserData
        // before showing it.
        new GetUserDataEntity(result -> {
            getView().showUserLoggedInfo(mapperUserData.map(result));
        }).execute(context);
    }
}
