/*
 * Runs the health folder detail screen. It pages through one member's documents from the remote
 * service, with or without a text and date filter, and marks which documents are stored locally.
 * It mirrors documents and family members into the Room database, deletes and downloads documents,
 * and writes decoded downloads to external storage. Remote work goes through use cases run by the
 * shared UseCaseInvoker, and local reads go through task objects whose callbacks answer later.
 * Every result or error is pushed to the attached HealthFolderDetailView through getView(). The
 * plain and filtered listings share mPage, so their calls change each other's page.
 */
package com.quasatix.dkv.mvp.healthfolderdetailfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.DeleteDocumentTask;
import com.quasatix.dkv.bbdd.tasks.GetAllDownloadedDocumentsTask;
import com.quasatix.dkv.bbdd.tasks.GetAllRegisteredFamiliarsFromLoggedUserTask;
import com.quasatix.dkv.bbdd.tasks.GetDocumentsByTypeTask;
import com.quasatix.dkv.bbdd.tasks.GetStoredDocumentTask;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.DeleteDocumentDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.delete_document.DeleteDocumentDataError;
import com.quasatix.dkv.usecase.delete_document.DeleteDocumentUseCase;
import com.quasatix.dkv.usecase.get_documents_by_type.GetDocumentByTypeUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_health_folder_document.UserDocumentListError;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataError;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HealthFolderDetailPresenter extends Presenter<HealthFolderDetailView> {


    /**
     * Runs every UseCaseExecution built here, including the token refresh started from a failed
     * delete.
     */
    public final UseCaseInvoker useCaseInvoker;

    public final GetDocumentByTypeUseCase getDocumentByTypeUseCase;
    public final Mapper<UserDocumentListResponse, UserDocumentListDataEntity> documentListDataEntityMapper;
    public final FamilyDataUseCase familyDataUseCase;
    public final Mapper<FamilyResponse, FamilyDataEntity> familyMapper;
    public final RefreshTokenUseCase mRefreshTokenUseCase;

    public final Mapper<UserInfoDataEntity, UserData> mapperUserData;

    public final Mapper<DownloadFileResponse, DownloadFileDataEntity> downloadFileDataEntityMapper;

    public final DownloadFileDataUseCase downloadFileDataUseCase;
    public final DeleteDocumentUseCase deleteDocumentUseCase;
    public final Mapper<ApiGenericResponse, DeleteDocumentDataEntity> deleteDocumentDataEntityMapper;
    /**
     * Page requested next from the service; shared by callUseCase and getDocumentsByQuery, changed
     * by calculatePagination and handleServicePagination.
     */
    public int mPage = 1;
    /**
     * Running total of elements returned by the unfiltered listing; retrieveFiles compares it with
     * maxDocuments to decide when to stop paging.
     */
    public int numberDocuments = 0;
    /**
     * Running total of elements returned by filtered queries, kept apart from numberDocuments so
     * each listing has its own end-of-files check.
     */
    public int queryNumberDocuments = 0;
    /**
     * Holds whatever list was last handed to setDocumentDataEntityList.
     */
    public UserDocumentListDataEntity documentDataEntityList;
    /**
     * True until the first 401 on a delete starts a token refresh; once false, any later 401 on a
     * delete logs the user out instead of refreshing again.
     */
    public Boolean isFirstErrorOAuthToken = true;

    public HealthFolderDetailPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
                                       GetDocumentByTypeUseCase getDocumentByTypeUseCase,
                                       RefreshTokenUseCase refreshTokenUseCase,
                                       Mapper<UserDocumentListResponse, UserDocumentListDataEntity> documentListDataEntityMapper,
                                       FamilyDataUseCase familyDataUseCase, Mapper<FamilyResponse,
            FamilyDataEntity> familyMapper, Mapper<UserInfoDataEntity, UserData> userDataMapper,
                                       Mapper<ApiGenericResponse, DeleteDocumentDataEntity> deleteDocumentDataEntityMapper,
                                       DeleteDocumentUseCase deleteDocumentUseCase,
                                       Mapper<DownloadFileResponse, DownloadFileDataEntity>
                                               downloadFileDataEntityMapper,
                                       DownloadFileDataUseCase downloadFileDataUseCase) {
        // Registers this presenter for HealthFolderDetailView, the type getView() returns.
        super(viewInjector, HealthFolderDetailView.class);
        this.useCaseInvoker = useCaseInvoker;
        this.getDocumentByTypeUseCase = getDocumentByTypeUseCase;
        this.documentListDataEntityMapper = documentListDataEntityMapper;
        this.familyDataUseCase = familyDataUseCase;
        mRefreshTokenUseCase = refreshTokenUseCase;
        this.familyMapper = familyMapper;
        this.mapperUserData = userDataMapper;
        this.deleteDocumentUseCase = deleteDocumentUseCase;
        this.deleteDocumentDataEntityMapper = deleteDocumentDataEntityMapper;
        this.downloadFileDataUseCase = downloadFileDataUseCase;
        this.downloadFileDataEntityMapper = downloadFileDataEntityMapper;
    }

    /**
     * Reads every locally downloaded file and hands both that result and the given list to the
     * view, which can then match them, for example through retrieveAllFiles.
     */
    public void getAllDownloadedDocuments(Context context, UserDocumentListDataEntity
            userDocumentListDataEntity) {
        GetAllDownloadedDocumentsTask getAllDownloadedDocumentsTask = new GetAllDownloadedDocumentsTask(result -> {
            getView().onRetrieveAllDownloadedDocuments(result, userDocumentListDataEntity);
        });
        getAllDownloadedDocumentsTask.execute(context);
    }

    private UserDocumentListDataEntity checkIfIsDownloaded(Context context,
                                                           UserDocumentListDataEntity userDocumentListDataEntity) {
        ArrayList<DocumentDataEntity> documentDataEntities = new ArrayList<>();
        for (DocumentDataEntity documentDataEntity :
                userDocumentListDataEntity.getDocumentDataEntities()) {
            GetStoredDocumentTask getStoredDocumentTask = new GetStoredDocumentTask(documentDataEntity.getId(), documentDataEntity.getMsadId(), (result) -> {
                if (result != null) {
                    documentDataEntity.setDownloaded(result.isDownloaded());
                }
            });
            getStoredDocumentTask.execute(context);
            documentDataEntities.add(documentDataEntity);
        }
        userDocumentListDataEntity.getDocumentDataEntities().clear();
        userDocumentListDataEntity.setDocumentDataEntities(documentDataEntities);
        return userDocumentListDataEntity;
    }

    /**
     * Copies each document's stored downloaded flag onto it and runs onDone once every lookup
     * has finished. A document with no stored row keeps its current flag.
     */
    private void applyDownloadedFlags(Context context, UserDocumentListDataEntity userDocumentListDataEntity,
                                      Runnable onDone) {
        List<DocumentDataEntity> documents = userDocumentListDataEntity.getDocumentDataEntities();
        // With nothing to look up, no callback would ever bring the counter to zero, so onDone
        // runs at once.
        if (documents.isEmpty()) {
            onDone.run();
            return;
        }
        // One count per document; each lookup callback takes one off, so with 3 documents onDone
        // fires on the third callback, whatever order they finish in.
        AtomicInteger pending = new AtomicInteger(documents.size());
        for (DocumentDataEntity documentDataEntity : documents) {
            GetStoredDocumentTask getStoredDocumentTask = new GetStoredDocumentTask(documentDataEntity.getId(), documentDataEntity.getMsadId(), (result) -> {
                if (result != null) {
                    documentDataEntity.setDownloaded(result.isDownloaded());
                }
                // Only the last callback to finish runs onDone, so the view never sees a
                // half-flagged list.
                if (pending.decrementAndGet() == 0) {
                    onDone.run();
                }
            });
            getStoredDocumentTask.execute(context);
        }
    }

    public void moveToCreateDocument() {
        getView().navigateTo(ChildGenerator.FRAGMENT_CREATE_FILE);
    }

    /**
     * Requests one page of up to 10 documents of the given type for msadId, newest insert_date
     * first, filtered by query and date range. Unlike callUseCase it neither applies stored
     * downloaded flags nor saves the page locally.
     */
    public void getDocumentsByQuery(Activity activity, int msadId, int type, boolean refresh,
                                    String query, String startDate, String endDate) {
        getDocumentByTypeUseCase.setParams(activity, msadId, "insert_date", "desc", mPage,
                startDate, endDate, 10, query, type);
        UseCaseExecution<UserDocumentListResponse>
                userDocumentListResponseUseCaseExecution = new UseCaseExecution<>
                (getDocumentByTypeUseCase);
        userDocumentListResponseUseCaseExecution.result(response -> {

            getView().onSuccessDocumentList(documentListDataEntityMapper.map(response), refresh);

            // Adds the element count the service reports for this page to the filtered total
            // checked in retrieveQueryFiles.
            queryNumberDocuments += response.getReturnValue().getData().getElements();

        }).error(UserDocumentListError.class, error -> {
            // Error messages pass through Utils.convertError before reaching the view; the same
            // happens in every error branch here.
            getView().onErrorDocumentList(Utils.convertError(error.getMessage()));
        }).execute(useCaseInvoker);
    }

    public void moveToDocumentViewer() {
        getView().navigateTo(ChildGenerator.FRAGMENT_DOCUMENT_VIEWER);
    }

    public void moveToEditDocument() {
        getView().navigateTo(ChildGenerator.FRAGMENT_EDIT_FILE);
    }

    /**
     * Loads a further page of filtered results; all the paging and limit logic lives in
     * retrieveQueryFiles.
     */
    public void getMoreDocuments(Activity activity, int msadId, int userDocumentType,
                                 boolean isSwipedToRefresh, int maxDocuments, String query, String
                                         startDate, String endDate) {
        retrieveQueryFiles(activity, msadId, userDocumentType, isSwipedToRefresh, maxDocuments,
                query, startDate, endDate);
    }

    /**
     * When the flag is true, restarts both listings: the page goes back to 1 and both document
     * totals go back to 0. When it is false, nothing changes.
     */
    public void handleServicePagination(boolean isSwipedToRefresh) {

        if (isSwipedToRefresh) {
            mPage = 1;
            queryNumberDocuments = 0;
            numberDocuments = 0;
        }
    }

    public void setDocumentDataEntityList(UserDocumentListDataEntity userDocumentListDataEntity) {
        documentDataEntityList = userDocumentListDataEntity;
    }

    /**
     * Deletes a remote document by name. A 401 starts one token refresh and retries the delete if
     * the refresh succeeds; any other error goes to the view.
     */
    public void deleteDocument(Activity activity, int msadId, String documentName) {
        deleteDocumentUseCase.setParams(activity, msadId, documentName);
        UseCaseExecution<ApiGenericResponse> apiGenericResponseUseCaseExecution = new
                UseCaseExecution<>(deleteDocumentUseCase);
        apiGenericResponseUseCaseExecution.result(response -> {
            getView().onDeleteDocumentSuccess(documentName);
        }).error(DeleteDocumentDataError.class, error -> {
            // The use case reports an HTTP 401 as the error message "401"; the comparison ignores
            // case.
            if (error.getMessage().equalsIgnoreCase("401")) {
                if (isFirstErrorOAuthToken) {
                    UseCaseExecution<ApiRefreshTokenResponse> refreshTokenUseCaseExecution = new UseCaseExecution<>(mRefreshTokenUseCase);
                    refreshTokenUseCaseExecution.result(refreshTokenResponse -> {
                        // Retries the same delete with the same arguments once a new token is
                        // obtained.
                        deleteDocument(activity, msadId, documentName);
                    }).error(RefreshDataError.class, refreshDataError -> {
                        getView().refreshError("Token Error");
                    }).execute(useCaseInvoker);
                    // Cleared as soon as the refresh is started, not when it finishes, so a second
                    // 401 anywhere in a delete leads to logout.
                    isFirstErrorOAuthToken = false;
                } else {
                    // A 401 after the single refresh attempt sends the user back to login.
                    Utils.logoutToLogin(activity);
                }
            } else {
                getView().onDeleteDocumentError(Utils.convertError(error.getMessage()));
            }
        }).execute(useCaseInvoker);
    }

    /**
     * Removes the stored row for this document name and id, then tells the view so it can refresh
     * its local state.
     */
    public void deleteDocumentFromDb(Context context, int id, String documentName) {
        DeleteDocumentTask deleteDocumentTask = new DeleteDocumentTask(documentName, id, () -> {
            getView().onLocalDocumentDeleted();
        });
        deleteDocumentTask.execute(context);
    }

    /**
     * Fetches a document's content by name; forShare and forEmail are not used here, only passed
     * back to the view with the mapped result.
     */
    public void downloadDocument(Activity activity, int msadId, String documentName, boolean
            forShare,
                                 boolean forEmail) {
        downloadFileDataUseCase.setParams(activity, msadId, documentName);
        UseCaseExecution<DownloadFileResponse> downloadFileResponseUseCaseExecution = new
                UseCaseExecution<>(downloadFileDataUseCase);
        downloadFileResponseUseCaseExecution.result(response -> {
            getView().onDownloadDocumentSuccess(downloadFileDataEntityMapper.map(response),
                    forShare, forEmail);
        }).error(DownloadFileDataError.class, error -> {
            getView().onDownloadDocumentError(Utils.convertError(error.getMessage()));
        }).execute(useCaseInvoker);
    }

    public void setToolbarTitle(String title) {
        if (title != null) {
            getView().sendToolbarTitle(title);
        } else {
            // A null title falls back to this fixed default; an empty string is shown as it is.
            getView().sendToolbarTitle("Detalle de carpeta de salud");
        }
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    /**
     * Offline path: reads the stored documents of one type for one member and wraps them in a new
     * list entity for the view.
     */
    public void getDocumentsDetailsFromDb(Context context, int msadIdFamiliar, int
            userDocumentType) {
        GetDocumentsByTypeTask getDocumentsByTypeTask = new GetDocumentsByTypeTask
                (userDocumentType, msadIdFamiliar, documentDataEntityListLocal -> {
                    UserDocumentListDataEntity userDocumentListDataEntity = new
                            UserDocumentListDataEntity();
                    userDocumentListDataEntity.setDocumentDataEntities(documentDataEntityListLocal);
                    getView().onRetrieveAllDocumentsFinal(userDocumentListDataEntity);
                });
        getDocumentsByTypeTask.execute(context);
    }

    /**
     * Loads the next page of unfiltered documents. With isSwipedToRefresh true it advances the
     * page until numberDocuments reaches maxDocuments; with false it reloads page 1.
     */
    public void retrieveFiles(Activity activity, int msadIdFamiliar,
                              int userDocumentType, boolean isSwipedToRefresh,
                              Integer maxDocuments) {
        // Example: maxDocuments 25 and 30 already counted gives end of files, and no request is
        // made; with 20 counted, page 3 is requested.
        if (isSwipedToRefresh && numberDocuments >= maxDocuments) {
            getView().onEndOfFilesReached();
        } else {
            calculatePagination(isSwipedToRefresh);
            callUseCase(activity, msadIdFamiliar, userDocumentType, isSwipedToRefresh);
        }
    }

    /**
     * Filtered counterpart of retrieveFiles: the same limit and paging rules, measured against
     * queryNumberDocuments.
     */
    private void retrieveQueryFiles(Activity activity, int msadIdFamiliar,
                                    int userDocumentType, boolean isSwipedToRefresh,
                                    Integer maxDocuments, String query, String startDate, String
                                            endDate) {
        if (isSwipedToRefresh && queryNumberDocuments >= maxDocuments) {
            // Logs the filtered total against the limit before the view is told no more files are
            // available.
            LogcatWritter.getInstance().info(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Se ha alcanzado el limite de documentos " + queryNumberDocuments + "El maximo de documentos disponibles es: " + maxDocuments));
            getView().onEndOfFilesReached();
        } else {
            calculatePagination(isSwipedToRefresh);
            getDocumentsByQuery(activity, msadIdFamiliar, userDocumentType, isSwipedToRefresh,
                    query, startDate, endDate);
        }
    }

    /**
     * True advances to the next page (1 becomes 2); false restarts at page 1. The counters are
     * left alone here and reset only in handleServicePagination.
     */
    private void calculatePagination(boolean isSwipedToRefresh) {
        if (isSwipedToRefresh) {
            mPage += 1;
        } else {
            mPage = 1;
        }
    }

    /**
     * Fetches one unfiltered page of up to 10 documents, newest first, then flags, shows, stores
     * and counts it.
     */
    private void callUseCase(Activity activity, int msadIdFamiliar, int userDocumentType,
                             boolean isSwipedToRefresh) {
        // Null dates and a null query mean no filter; mPage must already be set by
        // calculatePagination.
        getDocumentByTypeUseCase.setParams(activity, msadIdFamiliar, "insert_date", "desc", mPage,
                null, null, 10, null, userDocumentType);

        UseCaseExecution<UserDocumentListResponse>
                userDocumentListResponseUseCaseExecution = new UseCaseExecution<>
                (getDocumentByTypeUseCase);
        userDocumentListResponseUseCaseExecution.result(response -> {
            UserDocumentListDataEntity mappedDocuments = documentListDataEntityMapper.map(response);
            // The view gets the page only after every document's stored downloaded flag has been
            // applied, so the callback can arrive after this method has returned.
            applyDownloadedFlags(activity, mappedDocuments,
                    () -> getView().onSuccessDocumentList(mappedDocuments, isSwipedToRefresh));
            // Stores the page from a second mapping of the same response; this runs at once and
            // does not wait for the flag lookups.
            saveDocuments(activity, documentListDataEntityMapper.map(response).getDocumentDataEntities());
            // Adds this page's element count to numberDocuments, which retrieveFiles checks
            // against maxDocuments.
            numberDocuments += response.getReturnValue().getData().getElements();
        }).error(UserDocumentListError.class, error -> {
            getView().onErrorDocumentList(Utils.convertError(error.getMessage()));
        }).execute(useCaseInvoker);
    }

    /**
     * Shows the family of the logged user, from the database when any registered familiars are
     * stored there and from the service otherwise. An msad id of -1 does nothing.
     */
    public void getFamily(UserData userSession, Activity activity) {
        if (userSession.getMsad_id() != -1) {
            GetAllRegisteredFamiliarsFromLoggedUserTask getAllRegisteredFamiliarsFromLoggedUserTask = new GetAllRegisteredFamiliarsFromLoggedUserTask(userSession.getMsad_id(), listFamiliars -> {
                // The local path shows the stored list as it is; only loadFromService puts the
                // logged user at the front.
                if (listFamiliars.size() > 0) {
                    FamilyDataEntity familyDataEntity = new FamilyDataEntity();
                    familyDataEntity.setRegisteredFamily(listFamiliars);
                    getView().showFamilyInfo(familyDataEntity);
                } else {
                    loadFromService(userSession, activity);
                }
            });
            getAllRegisteredFamiliarsFromLoggedUserTask.execute(activity);
        }
    }

    public void getLoggedUserInfo(Context context) {
        GetUserDataEntity getUserDataEntity = new GetUserDataEntity(userDataEntity -> {
            getView().showUserLoggedInfo(mapperUserData.map(userDataEntity));
        });
        getUserDataEntity.execute(context);
    }

    /**
     * Fetches the family from the service, shows it with the logged user first, then stores the
     * registered familiars and the familiars on background threads.
     */
    private void loadFromService(UserData userSession, Activity activity) {
        familyDataUseCase.setActivity(activity);
        UseCaseExecution<FamilyResponse> familyResponseUseCaseExecution = new UseCaseExecution<>
                (familyDataUseCase);
        familyResponseUseCaseExecution.result(familyResponse -> {
            // The response is mapped again for each of the three uses, so each step works on its
            // own mapped result.
            getView().showFamilyInfo(addUserLoggedToFamiliars(userSession, familyMapper.map
                    (familyResponse)));
            saveRegisteredFamiliar(userSession, activity,
                    familyMapper.map(familyResponse).getRegisteredFamily());
            saveFamiliars(userSession, activity, familyMapper.map
                    (familyResponse).getFamily());
        }).error(FamilyDataError.class, error -> {
            getView().showFamilyError(Utils.convertError(error.getMessage()));
        }).execute(useCaseInvoker);
    }

    /**
     * Puts the logged user at the front of the registered family list, flagged as logged user and
     * as its own father msad id. Returns null when userData is null, without changing the entity.
     */
    private FamilyDataEntity addUserLoggedToFamiliars(UserData userData,
                                                      FamilyDataEntity userDocumentListDataEntity) {
        if (userData != null) {
            RegisteredFamiliarDataEntity user = new RegisteredFamiliarDataEntity();
            user.setName(userData.getName());
            user.setMsadId(userData.getMsad_id());
            user.setLastName(userData.getSurname());
            user.setBirthDate(userData.getBirth_date());
            user.setFatherMsadId(userData.getMsad_id());
            user.setLoggedUser(true);
            List<RegisteredFamiliarDataEntity> list = new ArrayList<>();
            list.add(user);
            list.addAll(userDocumentListDataEntity.getRegisteredFamily());
            userDocumentListDataEntity.setRegisteredFamily(list);
            return userDocumentListDataEntity;
        }
        return null;
    }

    /**
     * Inserts the documents on a new background thread, because Room rejects database access on
     * the main thread by default; nothing waits for it or reports failure.
     */
    public void saveDocuments(Context context, List<DocumentDataEntity> documentDataEntities) {
        Thread thread = new Thread(() -> RoomDB.getDatabase(context).getDocumentsDao().insertDocuments
                (documentDataEntities));
        thread.start();
    }

    private void saveFamiliars(UserData userData, Context context,
                               List<FamiliarDataEntity> familiarDataEntities) {
        Thread thread = new Thread(() -> RoomDB.getDatabase(context).getFamiliarDao().insertFamiliars
                (addFatherMsadIdToFamiliar(userData, familiarDataEntities)));
        thread.start();
    }

    /**
     * Appends the logged user to the given list, then sets every entry's father msad id to the
     * logged user's and inserts them all on a background thread.
     */
    private void saveRegisteredFamiliar(UserData userData, Context context,
                                        List<RegisteredFamiliarDataEntity> registeredFamiliarDataEntities) {
        if (userData != null) {
            RegisteredFamiliarDataEntity user = new RegisteredFamiliarDataEntity();
            user.setName(userData.getName());
            user.setMsadId(userData.getMsad_id());
            user.setLastName(userData.getSurname());
            user.setBirthDate(userData.getBirth_date());
            user.setFatherMsadId(userData.getMsad_id());
            user.setLoggedUser(true);
            // Appended, so in the stored list the logged user comes last, while on screen it comes
            // first.
            registeredFamiliarDataEntities.add(user);
        }
        Thread thread = new Thread(() -> RoomDB.getDatabase(context).getFamiliarDao().insertRegisteredFamiliars
                (addFatherMsadIdToRegisteredFamiliar(userData,
                        registeredFamiliarDataEntities)));
        thread.start();
    }

    /**
     * Sets each registered familiar's father msad id to the logged user's, changing the given list
     * in place and returning it.
     */
    private List<RegisteredFamiliarDataEntity> addFatherMsadIdToRegisteredFamiliar(UserData
                                                                                           userData,
                                                                                   List<RegisteredFamiliarDataEntity> registeredFamiliarDataEntities) {
        for (RegisteredFamiliarDataEntity familiar :
                registeredFamiliarDataEntities) {
            familiar.setFatherMsadId(userData.getMsad_id());
        }
        return registeredFamiliarDataEntities;
    }

    /**
     * Same as addFatherMsadIdToRegisteredFamiliar, for plain familiars.
     */
    private List<FamiliarDataEntity> addFatherMsadIdToFamiliar(UserData userData, List<FamiliarDataEntity> familiarDataEntities) {
        for (FamiliarDataEntity familiar :
                familiarDataEntities) {
            familiar.setFatherMsadId(userData.getMsad_id());
        }
        return familiarDataEntities;
    }

    public void initUi() {
        getView().initializeUi();
    }

    public void initializeDateSelector() {
        getView().initializeDateSelector();
    }

    /**
     * Turns the registered family into display names, each name and last name joined by
     * concatCapitalizedWords, in list order; an empty list gives the view an empty array.
     */
    public void setSwitchFamiliar(List<RegisteredFamiliarDataEntity> familyDataEntity) {
        if (!familyDataEntity.isEmpty()) {
            List<String> familiaryEntityList = new ArrayList<>();
            for (RegisteredFamiliarDataEntity prodIt : familyDataEntity) {
                String toEntity = Utils.concatCapitalizedWords(prodIt.getName(),
                        prodIt.getLastName());
                familiaryEntityList.add(String.valueOf(toEntity));
            }
            String[] simpleArray = familiaryEntityList.toArray(new String[familiaryEntityList
                    .size()]);
            getView().familiarNameList(simpleArray);
        } else {
            getView().familiarNameList(new String[0]);
        }
    }

    /**
     * Looks up a stored document by name and member; the result, possibly null, goes to the view
     * with forViewer passed through.
     */
    public void getStoredDocument(Context context, String documentName, int msadId, boolean
            forViewer) {
        GetStoredDocumentTask getStoredDocumentTask = new GetStoredDocumentTask(documentName,
                msadId, (result) -> {
            getView().onRetrieveStoredDocument(result, forViewer);
        });
        getStoredDocumentTask.execute(context);
    }

    /**
     * Marks the file as downloaded and inserts it on a background thread.
     */
    private void saveDownloadDocumentInDb(Context context, DownloadFileDataEntity
            downloadFileDataEntity) {
        downloadFileDataEntity.setDownloaded(true);
        Thread thread = new Thread(() -> RoomDB.getDatabase(context).getDocumentsDao().insertDownloadFile
                (downloadFileDataEntity));
        thread.start();
    }

    /**
     * Writes a downloaded document to external storage as the decoded Base64 bytes, named after
     * the document with whitespace removed plus its extension. On success it records the path,
     * tells the view and stores the row; on any IOException it only prints the stack trace, and
     * nothing is recorded or shown.
     */
    public void saveDocumentInStorage(Context context, DownloadFileDataEntity
            downloadFileDataEntity) {
        File file;
        // Flag 0 is Base64.DEFAULT.
        byte[] pdfAsBytes = Base64.decode(downloadFileDataEntity.getDocumentValueB64(), 0);
        StringBuilder str = new StringBuilder();
        str.append(Environment.getExternalStorageDirectory());
        str.append("/");
        str.append(Utils.removeWhitespace(downloadFileDataEntity.getDocumentName()));
        str.append(".");
        str.append(downloadFileDataEntity.getDocumentExtension());
        file = new File(str.toString());
        FileOutputStream os = null;
        try {
            // A name that canonicalizes outside the storage root, for example one containing
            // "../", is turned away here before any file is opened.
            if (!isInsideDirectory(Environment.getExternalStorageDirectory(), file)) {
                throw new IOException("Document path outside storage directory: " + file.getPath());
            }
            os = new FileOutputStream(file);
            os.write(pdfAsBytes);
            os.flush();
            os.close();
            // URI and flag are set only after the bytes are written and the stream closed, so the
            // view and database never point at a file that failed to write.
            downloadFileDataEntity.setDownloadUri(str.toString());
            downloadFileDataEntity.setDownloaded(true);
            forceUpdateDocumentList(downloadFileDataEntity);
            saveDownloadDocumentInDb(context, downloadFileDataEntity);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolves "." , ".." and symbolic links. The trailing
     * separator stops a sibling such as "/storage/emulated/01/x" from matching the root
     * "/storage/emulated/0".
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(directoryPath);
    }

    private void forceUpdateDocumentList(DownloadFileDataEntity downloadFileDataEntity) {
        getView().forceUpdateDocumentList(downloadFileDataEntity);
    }

    /**
     * Marks every listed document whose id equals the id of any downloaded file, then hands the
     * list to the view. It never clears a flag, and it checks every pair, so the work grows with
     * the size of both lists multiplied.
     */
    public void retrieveAllFiles(List<DownloadFileDataEntity> allDownloadedFiles,
                                 UserDocumentListDataEntity response) {
        for (int i = 0; i < response.getDocumentDataEntities().size(); i++) {
            for (int j = 0; j < allDownloadedFiles.size(); j++) {
                // Object equality on ids: the listed document's id must not be null.
                if (response.getDocumentDataEntities().get(i).getId().equals
                        (allDownloadedFiles.get(j).getId())) {
                    response.getDocumentDataEntities().get(i).setDownloaded(true);
                }
            }
        }
        getView().onFinalFiles(response);
    }

    public void connectivityChanged(Boolean connectivity) {
        getView().updateUiConnectivity(connectivity);
    }
}
