/*
 * Drives the read-only personal-data screen. getUserInfo loads the user from the server, shows it
 * and stores it in Room, getUserPhoto loads the profile photo, and editClicked opens the edit
 * screen. Server calls run on mUseCaseInvoker and report back through PersonalDataUserView
 * callbacks. Each of the two loaders gets its own one-time token refresh on a 401, tracked by a
 * separate flag, and logs the user out on any later 401.
 */
package com.quasatix.dkv.mvp.personaldatauser;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoError;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoUseCase;
import com.quasatix.dkv.usecase.get_userdata.GetUserDataError;
import com.quasatix.dkv.usecase.get_userdata.GetUserDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

public class PersonalDataUserPresenter extends Presenter<PersonalDataUserView> {

    public final GetUserDataUseCase mGetUserDataUseCase;
    public final GetUserPhotoUseCase mGetUserPhotoUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    public final UseCaseInvoker mUseCaseInvoker;

    /**
     * Maps the server's user response to the entity that is both shown, through mMapperUserData,
     * and stored in Room.
     */
    public final Mapper<ApiUserFinalResponse, UserInfoDataEntity> mUserDataMapper;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public final Mapper<ApiPhotoResponse, PhotoDataEntity> mPhotoDataEntityMapper;

    /**
     * Never reset in this class: the first 401 of getUserInfo gets a refresh, and getUserPhoto's
     * (the two go out at once, with the same token) its own; a later 401 logs out.
     */
    public Boolean isFirstErrorOAuthToken = true;
    public Boolean isFirstPhotoErrorOAuthToken = true;

    public PersonalDataUserPresenter(ViewInjector viewInjector, UseCaseInvoker mUseCaseInvoker,
                                     GetUserDataUseCase mGetUserDataUseCase,
                                     GetUserPhotoUseCase mGetUserPhotoUseCase, Mapper<ApiPhotoResponse, PhotoDataEntity> photoDataEntityMapper, Mapper<UserInfoDataEntity, UserData> mapperUserData, Mapper<ApiUserFinalResponse, UserInfoDataEntity> userDataMapper, RefreshTokenUseCase refreshTokenUseCase){
        super(viewInjector,PersonalDataUserView.class);
        this.mUseCaseInvoker=mUseCaseInvoker;
        this.mGetUserDataUseCase=mGetUserDataUseCase;
        this.mGetUserPhotoUseCase=mGetUserPhotoUseCase;
        this.mPhotoDataEntityMapper = photoDataEntityMapper;
        this.mMapperUserData = mapperUserData;
        this.mUserDataMapper = userDataMapper;
        this.mRefreshTokenUseCase = refreshTokenUseCase;
    }

    /**
     * The activity must be set on the use case before it runs. On success the response is mapped
     * to UserInfoDataEntity and shown as UserData, then mapped again and stored with saveUserData.
     */
    public void getUserInfo(Activity activity){
        mGetUserDataUseCase.setActivity(activity);
        new UseCaseExecution<>(mGetUserDataUseCase)
                .result(apiUserFinalResponse -> {
                    UserInfoDataEntity userInfoDataEntity = mUserDataMapper.map(apiUserFinalResponse);
                    getView().showUser(mMapperUserData.map(userInfoDataEntity));
                    saveUserData(activity, mUserDataMapper.map(apiUserFinalResponse));
                })
                .error(GetUserDataError.class,error ->{
                    // Example: a first 401 refreshes the token and, on success, calls getUserInfo
                    // again with the same activity. A second 401 finds the flag false and logs
                    // out. A failed refresh only reports "Token Error". Any non-401 error calls
                    // showUser(null), so the view must accept a null user.
                    if (error.getMessage().equalsIgnoreCase("401")){
                        if(isFirstErrorOAuthToken){
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> getUserInfo(activity))
                                    .error(RefreshDataError.class, e -> getView().refreshError("Token Error"))
                                    .execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken=false;
                        }else{
                            Utils.logoutToLogin(activity);
                        }
                    }else{
                        getView().showUser(null);
                    }
                })
                .execute(mUseCaseInvoker);
    }

    /**
     * Inserts the entity through the Room user DAO, reaching the database from the given context.
     */
    private void saveUserData(Context mContext, UserInfoDataEntity answer) {
        Thread thread = new Thread(() -> RoomDB.getDatabase(mContext).getUserDataDao().insert(answer));
        thread.run();
    }

    public void editClicked(){
        getView().navigateTo(ChildGenerator.FRAGMENT_PERSONALDATAEDIT);
    }

    public void getUserPhoto(Activity activity){
        mGetUserPhotoUseCase.setActivity(activity);
        new UseCaseExecution<>(mGetUserPhotoUseCase)
                .result(apiPhotoResponse -> getView().onPhotoReceived(mPhotoDataEntityMapper.map(apiPhotoResponse)))
                .error(GetUserPhotoError.class, error ->{
                    String errorMsg = error.getMessage();
                    if (errorMsg.equalsIgnoreCase("401")){
                        // Uses isFirstPhotoErrorOAuthToken rather than the user-info flag, so a
                        // refresh spent by getUserInfo does not make this call log out on its own
                        // first 401. Other errors go through Utils.convertError to
                        // getUserPhotoError.
                        if(isFirstPhotoErrorOAuthToken){
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> getUserPhoto(activity))
                                    .error(RefreshDataError.class, e -> getView().refreshError("Token Error"))
                                    .execute(mUseCaseInvoker);
                            isFirstPhotoErrorOAuthToken=false;
                        }else{
                            Utils.logoutToLogin(activity);
                        }
                    }else{
                        getView().getUserPhotoError(Utils.convertError(errorMsg));
                    }
                })
                .execute(mUseCaseInvoker);
    }

    public void conectivityChanged(boolean isConnected) {
        getView().updateUIConecitivy(isConnected);
    }

    /**
     * Separate from initUi, which onViewAttached triggers. initializeUi reaches the view only when
     * a caller invokes this method.
     */
    public void initializeUi(){
        getView().initializeUi();
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }
}
