/*
 * Drives the family screen through a FamilyView obtained from the base Presenter by getView. On
 * attach it asks the view to set up its UI, and connectivity changes are passed straight on.
 * addFamiliar and editFamiliar copy a familiar's fields into the entity the view expects and hand
 * it over, while the two move methods ask the view to open a page by ChildGenerator constant.
 * getFamily runs the family use case through the invoker: a result is mapped and shown, and both
 * familiar lists are stored through Room tagged with the user id, while a FamilyDataError makes
 * the view show an error.
 */
package com.quasatix.dkv.mvp.family;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.FamiliarDao;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.FamilyUtil;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;

import java.util.List;

public class FamilyPresenter extends Presenter<FamilyView> {
    public final FamilyDataUseCase mFamilyDataUseCase;
    public final Mapper<FamilyResponse, FamilyDataEntity> mFamilyMapper;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public final UseCaseInvoker mUseCaseInvoker;

    public FamilyPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker, FamilyDataUseCase mFamilyDataUseCase, Mapper<FamilyResponse, FamilyDataEntity> familyMapper, Mapper<UserInfoDataEntity, UserData> mapperUserData) {
        super(viewInjector, FamilyView.class);
        mUseCaseInvoker = useCaseInvoker;
        this.mFamilyDataUseCase = mFamilyDataUseCase;
        mFamilyMapper = familyMapper;
        mMapperUserData = mapperUserData;
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void connectivityChanged(Boolean hasConnection) {
        getView().updateUiConnectivity(hasConnection);
    }

    /**
     * Builds a registration entity from a familiar; the msadId becomes the familiarId, and the
     * policy is carried over.
     */
    public void addFamiliar(FamiliarDataEntity familiarDataEntity) {
        RegisterFamiliarDataEntity familiar = new RegisterFamiliarDataEntity();
        familiar.setBirthDate(familiarDataEntity.getBirthDate());
        familiar.setDni(familiarDataEntity.getDni());
        familiar.setLastName(familiarDataEntity.getLastName());
        familiar.setName(familiarDataEntity.getName());
        familiar.setGender(familiarDataEntity.getGender());
        familiar.setKindred(familiarDataEntity.getKindred());
        familiar.setFamiliarId(familiarDataEntity.getMsadId());
        familiar.setPolicy(familiarDataEntity.getPolicy());
        getView().sendFamiliarToAdd(familiar);
    }

    public void editFamiliar(RegisteredFamiliarDataEntity registeredFamiliarDataEntity) {
        EditFamiliarDataEntity familiar = new EditFamiliarDataEntity();
        familiar.setBirthDate(registeredFamiliarDataEntity.getBirthDate());
        familiar.setDni(registeredFamiliarDataEntity.getDni());
        familiar.setLastName(registeredFamiliarDataEntity.getLastName());
        familiar.setName(registeredFamiliarDataEntity.getName());
        familiar.setGender(registeredFamiliarDataEntity.getGender());
        familiar.setKindred(registeredFamiliarDataEntity.getKindred());
        // Here the msadId becomes the familyId, and unlike addFamiliar no policy is copied.
        familiar.setFamilyId(registeredFamiliarDataEntity.getMsadId());
        getView().sendFamiliarToEdit(familiar);
    }

    /**
     * The user data arrives through the GetUserDataEntity callback, is mapped to UserData, and
     * only then reaches the view.
     */
    public void getLoggedUserInfo(Context context) {
        new GetUserDataEntity(
                userInfoDataEntity -> getView().showUserLoggedInfo(mMapperUserData.map(userInfoDataEntity))
        ).execute(context);
    }

    public void getFamily(Integer userId, Activity activity) {
        // The activity is set on the use case before the execution is built and run.
        mFamilyDataUseCase.setActivity(activity);
        new UseCaseExecution<>(mFamilyDataUseCase)
                .result(familyResponse -> {
                    getView().showFamilyInfo(mFamilyMapper.map(familyResponse));
                    // userId is unboxed to int here, so a null userId throws a
                    // NullPointerException after the family info has already been shown.
                    saveRegisteredFamiliar(activity, mFamilyMapper.map(familyResponse).getRegisteredFamily(), userId);
                    saveFamiliar(activity, mFamilyMapper.map(familyResponse).getFamily(), userId);
                })
                .error(FamilyDataError.class, useCaseError -> {
                    getView().showFamilyError();
                })
                .execute(mUseCaseInvoker);
    }

    private void saveFamiliar(Context context, List<FamiliarDataEntity> familiars, int idUser) {
        // Calling run rather than start executes the lambda on the current thread, so the Room
        // insert finishes before this method returns, and the registered list is written before
        // the plain one.
        new Thread(() -> {
            FamiliarDao dao = RoomDB.getDatabase(context).getFamiliarDao();
            // FamilyUtil gets the list and the user id before the insert, so whatever it sets on
            // the entries is what gets stored.
            FamilyUtil.assignFatherMsadId(familiars, idUser);
            dao.insertFamiliars(familiars);
        }).run();
    }

    private void saveRegisteredFamiliar(Context context, List<RegisteredFamiliarDataEntity> registeredFamiliars, int idUser) {
        new Thread(() -> {
            FamiliarDao dao = RoomDB.getDatabase(context).getFamiliarDao();
            FamilyUtil.assignRegisteredFatherMsadId(registeredFamiliars, idUser);
            dao.insertRegisteredFamiliars(registeredFamiliars);
        }).run();
    }

    public void moveToRegisterFamiliar() {
        getView().navigateTo(ChildGenerator.FRAGMENT_REGISTER_FAMILY);
    }

    public void moveToEditFamiliar() {
        getView().navigateTo(ChildGenerator.FRAGMENT_EDIT_FAMILIAR);
    }
}
