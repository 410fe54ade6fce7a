/*
 * Drives the health folder lite screen by telling its view where to navigate, loading the document
 * types, uploading a file, reading the logged user and building the family list. Document loading
 * and uploading each run a use case through mUseCaseInvoker, map the response and pass it to the
 * view. On an error whose message is "401", both share the isFirstErrorOAuthToken flag. It allows
 * one token refresh that re-runs the same request, and a later 401 logs the user out unless a
 * success has reset the flag. Every result ends up as a call on getView().
 */
package com.quasatix.dkv.mvp.healthfolder_component;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileRequest;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.document_types.GetDocumentTypesUseCase;
import com.quasatix.dkv.usecase.get_health_folder_document.UserDocumentListError;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.send_documents_usecase.SendDocumentToDoctorDataError;
import com.quasatix.dkv.usecase.send_documents_usecase.SendDocumentToDoctorUseCase;

import java.util.ArrayList;
import java.util.List;

public class HealthFolderLitePresenter extends Presenter<HealthFolderLiteComponentView> {

    //Variable para evitar el caso de error de token descartado
    public Boolean isFirstErrorOAuthToken = true;
    /**
     * Runs each UseCaseExecution built here, including the token refreshes started from error
     * handlers.
     */
    public final UseCaseInvoker mUseCaseInvoker;
    public final GetDocumentTypesUseCase mGetDocumentTypesUseCase;
    public final SendDocumentToDoctorUseCase mSendDocumentToDoctorUseCase;
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    /**
     * Converts the document types response into the list handed to onSuccessDocumentList.
     */
    public final Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>> mDocumentTypeDataEntityMapper;
    /**
     * Converts an upload response into the entity handed to onSuccessDocumentSend.
     */
    public final Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> mDocumentsMapper;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;

    //Conexiones al presenter
    public HealthFolderLitePresenter(ViewInjector viewInjector,
                                     UseCaseInvoker mUseCaseInvoker,
                                     RefreshTokenUseCase mRefreshTokenUseCase,
                                     GetDocumentTypesUseCase mGetDocumentTypesUseCase,
                                     Mapper<DocumentTypesResponse, List<DocumentTypeDataEntity>> mDocumentTypeDataEntityMapper,
                                     Mapper<UserInfoDataEntity, UserData> mMapperUserData,
                                     Mapper<HealthFolderComponentFileResponse, SendFileToDoctorDataEntity> mDocumentsMapper,
                                     SendDocumentToDoctorUseCase mSendDocumentToDoctorUseCase) {
        // The view interface class is passed to the base Presenter alongside the injector; every
        // getView() call in this class returns a view of this interface.
        super(viewInjector, HealthFolderLiteComponentView.class);
        this.mUseCaseInvoker = mUseCaseInvoker;
        this.mGetDocumentTypesUseCase = mGetDocumentTypesUseCase;
        this.mRefreshTokenUseCase = mRefreshTokenUseCase;
        this.mDocumentTypeDataEntityMapper = mDocumentTypeDataEntityMapper;
        this.mMapperUserData = mMapperUserData;
        this.mDocumentsMapper = mDocumentsMapper;
        this.mSendDocumentToDoctorUseCase = mSendDocumentToDoctorUseCase;
    }

    //Metodo para inicializar el UI inicial
    public void initializeUI() {
        getView().initializeUI();
    }

    //Metodo init al attaches el view ui
    @Override
    public void onViewAttached() {
        // Runs when the base Presenter attaches the view and calls initUi, while the view's
        // initializeUI is only sent from this class's initializeUI().
        getView().initUi();
    }

    //Metodo para mover a EditDocument
    public void moveToEditDocument() {
        getView().navigateTo(ChildGenerator.FRAGMENT_EDIT_FILE);
    }

    //Metodo para mover a HealthSubFolderLite
    public void moveToHealthSubFolderLite(int listPosition, DocumentTypeDataEntity item) {
        // Navigation is sent before the list position, so the detail screen is requested first and
        // then told which row was chosen.
        getView().navigateTo(ChildGenerator.FRAGMENT_HEALTHFOLDER_LITE_DETAIL_COMPONENT);
        getView().sendListPosition(listPosition);
    }

    //Metodo para mover a createDocument
    public void moveToCreateDocument() {
        getView().navigateTo(ChildGenerator.FRAGMENT_CREATE_FILE);
    }

    //Metodo para Enviar documentos
    public void sendDocumentsToDoctor(Activity activity, String type, String path) {
        // Only the path goes into the request; the type travels separately through setParams along
        // with the activity, and both are set before the use case executes.
        HealthFolderComponentFileRequest healthFolderComponentFileRequest = new HealthFolderComponentFileRequest(path);
        mSendDocumentToDoctorUseCase.setParams(activity,type,healthFolderComponentFileRequest);
        new UseCaseExecution<>(mSendDocumentToDoctorUseCase)
                .result(response -> {
                    // A successful upload re-arms the one-refresh allowance for both this method
                    // and getDocumentsTypes.
                    isFirstErrorOAuthToken = true;
                    getView().onSuccessDocumentSend(mDocumentsMapper.map(response));
                    LogcatWritter.getInstance().error(new LogInfo.Builder()
                            .addShowThreadHeader(false)
                            .addMessage("Documento subido con exito " + response.getReturnValue().getData().getFileId()));
                }).error(SendDocumentToDoctorDataError.class, error -> {
            // The error message is compared with "401" ignoring case; any other message goes to
            // onErrorUploadingDocument.
            if (error.getMessage().equalsIgnoreCase("401")) {
                // A single flag is shared with getDocumentsTypes, so only the first 401 across
                // both flows refreshes the token. A successful upload or list load sets it back
                // to true; until then every later 401 logs the user out.
                if (isFirstErrorOAuthToken){
                    // If the refresh succeeds, the whole upload starts again with the same
                    // activity, type and path; if it fails, the view gets refreshError with "Token
                    // Error" and no retry happens.
                    new UseCaseExecution<>(mRefreshTokenUseCase)
                            .result(response -> sendDocumentsToDoctor(activity,type,path))
                            .error(RefreshDataError.class, error1 -> getView().refreshError("Token Error")).execute(mUseCaseInvoker);
                    // Cleared here so a second 401 before any success takes the logout branch
                    // instead of refreshing again.
                    isFirstErrorOAuthToken = false;
                } else {
                    Utils.logoutToLogin(activity);
                }
            } else {
                getView().onErrorUploadingDocument();
            }
            // This failure log is written after every handled upload error, whether it led to a
            // refresh, a logout or an error callback.
            LogcatWritter.getInstance().error(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage("ha fallado la subida de documento "));
        })
                .execute(mUseCaseInvoker);
    }

    //Metodo para obtener los tipos de documentos
    public void getDocumentsTypes(Activity activity) {
        // The activity is stored on the use case before it runs, since execute takes only the
        // invoker.
        mGetDocumentTypesUseCase.setActivity(activity);
        new UseCaseExecution<>(mGetDocumentTypesUseCase)
                .result((DocumentTypesResponse response) -> {
                    isFirstErrorOAuthToken = true;
                    getView().onSuccessDocumentList(mDocumentTypeDataEntityMapper.map(response));
                }).error(UserDocumentListError.class, error -> {
            // Same 401 rule as the upload: one refresh followed by a retry of getDocumentsTypes,
            // then logout; other errors reach onErrorDocumentList.
            if (error.getMessage().equalsIgnoreCase("401")) {
                if (isFirstErrorOAuthToken){
                    new UseCaseExecution<>(mRefreshTokenUseCase)
                            .result(response -> getDocumentsTypes(activity))
                            .error(RefreshDataError.class, error1 -> getView().refreshError("Token Error")).execute(mUseCaseInvoker);
                    isFirstErrorOAuthToken = false;
                } else {
                    Utils.logoutToLogin(activity);
                }
            } else {
                getView().onErrorDocumentList();
            }
        }).execute(mUseCaseInvoker);
    }

    public void moveToDoctor24(){
        getView().navigateTo(ChildGenerator.FRAGMENT_DOCTOR_24_HOURS);
    }

    public void moveToNewVirtualVisit() {
        getView().navigateTo(ChildGenerator.FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT);
    }

    public void getLoggedUserInfo(Context context) {
        // GetUserDataEntity reads the user record with the given context, and the callback maps it
        // to UserData before showing it.
        new GetUserDataEntity((result) -> {
            getView().showUserLoggedInfo(mMapperUserData.map(result));
        }).execute(context);
    }

    public void getFamiliarList(UserData userData) {
        // The list always holds exactly one entry, the logged user; its father msad id is set to
        // the user's own msad id, and it is flagged as the logged user.
        RegisteredFamiliarDataEntity registeredFamiliarDataEntity = new RegisteredFamiliarDataEntity();

        registeredFamiliarDataEntity.setName(userData.getName());
        registeredFamiliarDataEntity.setMsadId(userData.getMsad_id());
        registeredFamiliarDataEntity.setLastName(userData.getSurname());
        registeredFamiliarDataEntity.setBirthDate(userData.getBirth_date());
        registeredFamiliarDataEntity.setFatherMsadId(userData.getMsad_id());
        registeredFamiliarDataEntity.setLoggedUser(true);
        List<RegisteredFamiliarDataEntity> familiarList = new ArrayList<>();
        familiarList.add(registeredFamiliarDataEntity);

        // No use case runs here; the list is built and delivered within the same call.
        getView().onFamiliarListSuccess(familiarList);
    }
}
