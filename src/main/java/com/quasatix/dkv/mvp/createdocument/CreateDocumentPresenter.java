/*
 * Backs the create-document screen: it turns familiar and document-type lists into display strings
 * for the view, picks the screen to return to, and sends a new document through
 * CreateDocumentUseCase. A successful upload is copied into an editable DocumentDataEntity for the
 * view; an error message of 401 triggers one token refresh and a retry, and later 401s go to
 * logoutToLogin. It also loads the logged-in user through GetUserDataEntity, forwards connectivity
 * changes, and stores pending documents in the Room database on a separate thread.
 */
package com.quasatix.dkv.mvp.createdocument;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.PendingDocument;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.create_document.CreateDocumentDataError;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import java.util.ArrayList;
import java.util.List;

public class CreateDocumentPresenter extends Presenter<CreateDocumentView> {

    public final UseCaseInvoker useCaseInvoker;
    public final CreateDocumentUseCase createDocumentUseCase;
    public final Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    /**
     * Set false once a token refresh has been started for a 401, after which further 401s log the
     * user out.
     */
    public Boolean isFirstErrorOAuthToken = true;
    public final RefreshTokenUseCase mRefreshTokenUseCase;

    public CreateDocumentPresenter(ViewInjector viewInjector,
                                   UseCaseInvoker useCaseInvoker,
                                   CreateDocumentUseCase createDocumentUseCase,
                                   RefreshTokenUseCase refreshTokenUseCase,
                                   Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper,
                                   Mapper<UserInfoDataEntity, UserData> userDataMapper) {

        super(viewInjector, CreateDocumentView.class);
        this.useCaseInvoker = useCaseInvoker;
        this.mRefreshTokenUseCase = refreshTokenUseCase;
        this.createDocumentUseCase = createDocumentUseCase;
        this.createDocumentMapper = createDocumentMapper;
        this.mMapperUserData = userDataMapper;

    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void initializeFragment() {
        getView().initializeFragment();
    }

    /**
     * An empty list only calls onFamiliarListError; otherwise each entry becomes one name made by
     * Utils.concatCapitalizedWords from its name and last name, in list order.
     */
    public void getFamiliarStringList(List<RegisteredFamiliarDataEntity> familiarDataList) {
        if (familiarDataList.isEmpty()) {
            getView().onFamiliarListError();
        } else {
            ArrayList<String> familiarNamesList = new ArrayList<>();
            for (RegisteredFamiliarDataEntity familiar : familiarDataList) {
                familiarNamesList.add(Utils.concatCapitalizedWords(familiar.getName(), familiar.getLastName()));
            }
            getView().onFamiliarListSuccess(familiarNamesList);
        }
    }

    /**
     * Same pattern as the familiar list, but names are taken as they are with no formatting; an
     * empty list calls onSubfolderListError.
     */
    public void getSubfolderStringList(List<DocumentTypeDataEntity> subfoldersList) {
        if (subfoldersList.isEmpty()) {
            getView().onSubfolderListError();
        } else {
            ArrayList<String> subfoldersNames = new ArrayList<>();
            for (DocumentTypeDataEntity subfolder : subfoldersList) {
                subfoldersNames.add(subfolder.getName());
            }
            getView().onSubfolderListSuccess(subfoldersNames);
        }
    }

    /**
     * True returns to the health folder fragment, false to the lite health folder component.
     */
    public void navigateToPreviousFragment(boolean isDocumentCreated) {
        if (isDocumentCreated)
            moveToHealthFolder();
        else
            moveToHealthFolderComponent();
    }

    private void moveToHealthFolder() {
        getView().navigateTo(ChildGenerator.FRAGMENT_HEALTHFOLDER);
    }

    private void moveToHealthFolderComponent() {
        getView().navigateTo(ChildGenerator.FRAGMENT_HEALTHFOLDER_LITE_COMPONENT);
    }

    public void createDocument(Activity activity, int modeOfSending, CreateDocumentRequest request) {
        // Parameters are stored on the shared use case object before it runs, so each call
        // overwrites the previous call's parameters.
        createDocumentUseCase.setParams(activity, modeOfSending, request);
        new UseCaseExecution<>(createDocumentUseCase)
                .result(response -> {
                    CreateDocumentDataEntity dataEntity = createDocumentMapper.map(response);
                    sendDocumentResponseToDataEntity(dataEntity);
                })
                .error(CreateDocumentDataError.class, e -> {
                    // Here the 401 check reads the error's message, not an error code.
                    if (e.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> {
                                        // The retry reuses the same activity, mode and request
                                        // objects.
                                        createDocument(activity, modeOfSending, request);
                                    })
                                    .error(RefreshDataError.class, e1 -> {
                                        getView().refreshError("Token Error");
                                    })
                                    .execute(useCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        // Other errors go through Utils.convertError before reaching the view.
                        getView().onDocumentCreatedError(Utils.convertError(e.getMessage()));
                    }
                })
                .execute(useCaseInvoker);
    }

    /**
     * Builds a new DocumentDataEntity from the mapped response, copying id, description,
     * extension, name, insert date and type.
     */
    private void sendDocumentResponseToDataEntity(CreateDocumentDataEntity dataEntity) {
        DocumentDataEntity documentDataEntity = new DocumentDataEntity();
        documentDataEntity.setId(dataEntity.getId());
        documentDataEntity.setDescription(dataEntity.getDescription());
        documentDataEntity.setDocumentExtension(dataEntity.getDocumentExtension());
        documentDataEntity.setDocumentName(dataEntity.getDocumentName());
        // Documents created here are always flagged editable, whatever the response holds.
        documentDataEntity.setEditable(true);
        documentDataEntity.setInsertDate(dataEntity.getInsertDate());
        documentDataEntity.setDocumentType(dataEntity.getDocumentType());
        documentDataEntity.setDocumentExtension(dataEntity.getDocumentExtension());
        getView().onDocumentCreatedSuccess(documentDataEntity);
    }

    public void getLoggedUserInfo(Context context) {
        // The task's callback maps the UserInfoDataEntity it delivers to UserData and hands it to
        // the view.
        new GetUserDataEntity(userInfoDataEntity -> getView().showUserLoggedInfo(mMapperUserData.map(userInfoDataEntity))).execute(context);
    }

    public void connectivityChanged(Boolean isOnline) {
        // A null isOnline throws NullPointerException when unboxed for
        // updateUiConnectivity(boolean).
        getView().updateUiConnectivity(isOnline);
    }

    public void savePendingDocument(Context context, PendingDocument pendingDocument) {

        // Room rejects database access on the main thread by default, so the insert runs on a new
        // thread; nothing reports success or failure back to the view.
        new Thread(() -> {
            RoomDB.getDatabase(context).getPendingDocumentDao().insert(pendingDocument);
        }).start();
    }


}
