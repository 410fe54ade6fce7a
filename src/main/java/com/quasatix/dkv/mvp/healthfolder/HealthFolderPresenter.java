/*
 * Drives the health-folder screen. It loads family members, remote and stored document lists,
 * document types and logged-user data, downloads documents and re-uploads pending documents, and
 * reports each result or error to HealthFolderView. Database reads run as tasks whose callbacks
 * feed the view. Remote calls run as UseCaseExecution on the shared useCaseInvoker, each with a
 * result handler and an error handler. Family data is read locally first and fetched from the
 * service only when nothing is stored; the fetched data is then written back. Downloads and
 * pending uploads share one token-refresh rule for 401 errors: the first 401 refreshes the token
 * and retries, and a later 401 logs the user out.
 */
package com.quasatix.dkv.mvp.healthfolder;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.DeletePendingDocumentTask;
import com.quasatix.dkv.bbdd.tasks.GetAllDocumentTask;
import com.quasatix.dkv.bbdd.tasks.GetAllDocumentTypesTask;
import com.quasatix.dkv.bbdd.tasks.GetAllPendingDocumentTask;
import com.quasatix.dkv.bbdd.tasks.GetAllRegisteredFamiliarsFromLoggedUserTask;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.PendingDocument;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.create_document.CreateDocumentDataError;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataError;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_health_folder_document.UserDocumentListError;
import com.quasatix.dkv.usecase.get_health_folder_document.UserDocumentListUseCase;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataError;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import java.util.ArrayList;
import java.util.List;

public class HealthFolderPresenter extends Presenter<HealthFolderView> {

    public final UseCaseInvoker useCaseInvoker;
    public final UserDocumentListUseCase userDocumentListUseCase;
    public final Mapper<UserDocumentListResponse, UserDocumentListDataEntity> documentListDataEntityMapper;
    public final FamilyDataUseCase familyDataUseCase;
    public final Mapper<FamilyResponse, FamilyDataEntity> familyMapper;
    public final Mapper<UserInfoDataEntity, UserData> mapperUserData;
    public final DownloadFileDataUseCase downloadFileDataUseCase;
    public final Mapper<DownloadFileResponse, DownloadFileDataEntity> downloadFileDataEntityMapper;
    public final CreateDocumentUseCase createDocumentUseCase;
    public final Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper;
    /**
     * Used by downloadDocument and uploadPendingDocument to get a new token after a 401 before
     * retrying.
     */
    public final RefreshTokenUseCase mRefreshTokenUseCase;
    /**
     * Shared by downloadDocument and uploadPendingDocument. The first 401 from either one
     * refreshes the token and retries. A successful pending upload sets the flag back to true;
     * until then any later 401 from either path logs the user out.
     */
    public Boolean isFirstErrorOAuthToken = true;
    /**
     * Set from the moment uploadPendingDocument starts a refresh until that refresh's result or
     * error callback runs. While it is set, further upload 401s are queued instead of starting a
     * second refresh. downloadDocument neither reads nor sets it.
     */
    private boolean isRefreshingToken = false;
    /**
     * Holds the uploads that got a 401 while a refresh was running. They are retried after a
     * successful refresh and dropped after a failed one.
     */
    private final List<PendingDocument> documentsAwaitingRefresh = new ArrayList<>();

    public HealthFolderPresenter(
            ViewInjector viewInjector,
            UseCaseInvoker useCaseInvoker,
            UserDocumentListUseCase userDocumentListUseCase,
            RefreshTokenUseCase refreshTokenUseCase,
            Mapper<UserDocumentListResponse,
                    UserDocumentListDataEntity> documentListDataEntityMapper,
            FamilyDataUseCase familyDataUseCase,
            Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
            Mapper<UserInfoDataEntity, UserData> mapperUserData,
            Mapper<DownloadFileResponse, DownloadFileDataEntity> downloadFileDataEntityMapper,
            DownloadFileDataUseCase downloadFileDataUseCase,
            CreateDocumentUseCase createDocumentUseCase,
            Mapper<CreateDocumentResponse, CreateDocumentDataEntity> createDocumentMapper) {
        super(viewInjector, HealthFolderView.class);
        this.useCaseInvoker = useCaseInvoker;
        this.userDocumentListUseCase = userDocumentListUseCase;
        this.documentListDataEntityMapper = documentListDataEntityMapper;
        this.familyDataUseCase = familyDataUseCase;
        this.familyMapper = familyMapper;
        this.mapperUserData = mapperUserData;
        this.downloadFileDataUseCase = downloadFileDataUseCase;
        this.downloadFileDataEntityMapper = downloadFileDataEntityMapper;
        this.createDocumentUseCase = createDocumentUseCase;
        mRefreshTokenUseCase = refreshTokenUseCase;
        this.createDocumentMapper = createDocumentMapper;
    }

    /**
     * Sets up the UI as soon as the view is attached. initializeUI below is a separate call that
     * the screen triggers itself.
     */
    @Override public void onViewAttached() {
        getView().initUi();
    }

    /**
     * If fatherMsadId equals -1, nothing is loaded and the view gets no callback. Otherwise the
     * registered familiars stored for the logged user's msad id are read first. A non-empty result
     * is shown directly, and only an empty one calls loadFromService. Stored lists already contain
     * the logged user, because saveRegisteredFamiliar appends it before inserting.
     */
    public void getFamily(Integer fatherMsadId, UserData userData, Activity context) {
        if (fatherMsadId != -1) {
            new GetAllRegisteredFamiliarsFromLoggedUserTask(userData.getMsad_id(),
                    registeredFamiliar -> {
                        if (registeredFamiliar.size() > 0) {
                            FamilyDataEntity familyDataEntity = new FamilyDataEntity();
                            familyDataEntity.setRegisteredFamily(registeredFamiliar);
                            getView().showFamilyInfo(familyDataEntity);
                        } else {
                            loadFromService(fatherMsadId, userData, context);
                        }
                    }).execute(context);
        }
    }

    /**
     * Fetches the family from the service and shows it with the logged user prepended. It then
     * stores the registered list and the plain family list under fatherMsadId, so the next
     * getFamily call is served locally. A FamilyDataError message is converted with convertError
     * and shown.
     */
    private void loadFromService(Integer fatherMsadId, UserData userData, Activity context) {
        familyDataUseCase.setActivity(context);
        new UseCaseExecution<>(familyDataUseCase).result(
                familyResponse -> {
                    getView().showFamilyInfo(
                            addUserLoggedToFamiliars(userData, familyMapper.map(familyResponse)));
                    saveRegisteredFamiliar(fatherMsadId, userData, context,
                            familyMapper.map(familyResponse).getRegisteredFamily());
                    saveFamiliars(fatherMsadId, userData, context,
                            familyMapper.map(familyResponse).getFamily());
                }).error(FamilyDataError.class, e -> {
                    FamilyDataError error = e;
                    getView().showFamilyError(Utils.convertError(error.getMessage()));
                }).execute(useCaseInvoker);
    }

    /**
     * Tags every familiar with fatherMsadId and inserts the list. Calling run() rather than
     * start() runs the insert on the calling thread, so it finishes before the method returns.
     */
    private void saveFamiliars(Integer fatherMsadId, UserData userData, Context context,
            List<FamiliarDataEntity> family) {
        Thread thread = new Thread(() -> {
            RoomDB.getDatabase(context)
                    .getFamiliarDao()
                    .insertFamiliars(addFatherMsadIdToFamiliar(fatherMsadId, userData, family));
        });
        thread.run();
    }

    /**
     * Changes the given entities in place and returns the same list.
     */
    private List<FamiliarDataEntity> addFatherMsadIdToFamiliar(Integer fatherMsadId,
            UserData userData, List<FamiliarDataEntity> familiarDataEntities) {
        for (FamiliarDataEntity familiar : familiarDataEntities) {
            familiar.setFatherMsadId(fatherMsadId);
        }
        return familiarDataEntities;
    }

    /**
     * Appends the logged user to the passed list, changing that list, and marks the entry as the
     * logged user. It then stamps every entry, that user included, with fatherMsadId before
     * inserting. With null userData only the familiars are stored.
     */
    private void saveRegisteredFamiliar(Integer fatherMsadId, UserData userData, Context context,
            List<RegisteredFamiliarDataEntity> familiarDataEntities) {
        if (userData != null) {
            RegisteredFamiliarDataEntity user = new RegisteredFamiliarDataEntity();
            user.setName(userData.getName());
            user.setMsadId(userData.getMsad_id());
            user.setLastName(userData.getSurname());
            user.setBirthDate(userData.getBirth_date());
            // addFatherMsadIdToRegisteredFamiliar below overwrites this value with fatherMsadId,
            // as it does for every entry.
            user.setFatherMsadId(userData.getMsad_id());
            user.setLoggedUser(true);
            familiarDataEntities.add(user);
        }
        Thread thread = new Thread(() -> {
            RoomDB.getDatabase(context)
                    .getFamiliarDao()
                    .insertRegisteredFamiliars(
                            addFatherMsadIdToRegisteredFamiliar(fatherMsadId, familiarDataEntities));
        });
        // As in saveFamiliars, run() performs the insert on the caller's thread before returning.
        thread.run();
    }

    private List<RegisteredFamiliarDataEntity> addFatherMsadIdToRegisteredFamiliar(
            Integer fatherMsadId, List<RegisteredFamiliarDataEntity> familiarDataEntities) {
        for (RegisteredFamiliarDataEntity familiar : familiarDataEntities) {
            familiar.setFatherMsadId(fatherMsadId);
        }
        return familiarDataEntities;
    }

    /**
     * Builds a new registered list with the logged user first, so a family of [A, B] becomes
     * [user, A, B]. Returns null when userData is null, in which case showFamilyInfo receives
     * null.
     */
    private FamilyDataEntity addUserLoggedToFamiliars(UserData userData,
            FamilyDataEntity familyDataEntity) {
        if (userData != null) {
            RegisteredFamiliarDataEntity user = new RegisteredFamiliarDataEntity();
            user.setName(userData.getName());
            user.setMsadId(userData.getMsad_id());
            user.setLastName(userData.getSurname());
            user.setBirthDate(userData.getBirth_date());
            user.setFatherMsadId(userData.getMsad_id());
            user.setLoggedUser(true);
            List<RegisteredFamiliarDataEntity> registeredFamily = new ArrayList<>();
            registeredFamily.add(user);
            registeredFamily.addAll(familyDataEntity.getRegisteredFamily());
            familyDataEntity.setRegisteredFamily(registeredFamily);
        } else {
            return null;
        }
        return familyDataEntity;
    }

    /**
     * Inserts the documents through the documents DAO. run() executes the insert on the calling
     * thread.
     */
    public void saveDocuments(Context context, List<DocumentDataEntity> documents) {
        Thread thread = new Thread(() -> {
            RoomDB.getDatabase(context).getDocumentsDao().insertDocuments(documents);
        });
        thread.run();
    }

    /**
     * Reads all stored documents in a task and passes them to OnRetrieveLocalDocuments.
     */
    public void getDocumentsFromDb(Context context) {
        new GetAllDocumentTask(getDocuments -> {
            getView().OnRetrieveLocalDocuments(getDocuments);
        }).execute(context);
    }

    /**
     * Inserts all document types through their DAO. run() executes the insert on the calling
     * thread.
     */
    public void saveDocumentTypes(Context context, List<DocumentTypeDataEntity> typeDocuments) {
        Thread thread = new Thread(() -> {
            RoomDB.getDatabase(context).getTypeDocumentDao().insertAll(typeDocuments);
        });
        thread.run();
    }

    public void getDocumentTypesFromDb(Context context) {
        new GetAllDocumentTypesTask(getTypeDocumentsResult -> {
            getView().OnRetrieveLocalTypeDocuments(getTypeDocumentsResult);
        }).execute(context);
    }

    /**
     * Requests the documents of msadId with the fixed arguments shown, including "insert_date" and
     * "desc". A success is mapped and passed to onSuccessDocumentList. Any UserDocumentListError
     * only calls onErrorDocumentList, without a message.
     */
    public void getDocuments(Activity context, int msadId) {
        userDocumentListUseCase.setParameters(context, msadId, "insert_date", "desc", 1, null,
                null, 3, null);
        new UseCaseExecution<>(userDocumentListUseCase).result(
                userDocumentListResponse -> {
                    getView().onSuccessDocumentList(
                            documentListDataEntityMapper.map(userDocumentListResponse));
                }).error(UserDocumentListError.class,
                userDocumentListError -> getView().onErrorDocumentList()).execute(useCaseInvoker);
    }

    /**
     * On a 401 while the flag is still true, refreshes the token and calls itself again with the
     * same arguments. Trace: the first call gets a 401, the refresh succeeds and the download is
     * retried; if the retry also gets a 401, the flag is false by then and the user is logged out.
     * Other error messages are converted and passed to onDownloadDocumentError.
     */
    public void downloadDocument(Activity context, int msadId, String downloadUrl) {
        downloadFileDataUseCase.setParams(context, msadId, downloadUrl);
        new UseCaseExecution<>(downloadFileDataUseCase).result(
                downloadFileResponse -> getView().onDownloadDocumentSuccess(
                        downloadFileDataEntityMapper.map(downloadFileResponse))).error(
                DownloadFileDataError.class, t -> {
                    DownloadFileDataError error = t;
                    // A 401 is recognised by comparing the error message with "401", ignoring
                    // case.
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        if (isFirstErrorOAuthToken) {
                            new UseCaseExecution<>(mRefreshTokenUseCase).result(result -> {
                                downloadDocument(context, msadId, downloadUrl);
                            }).error(RefreshDataError.class, e -> {
                                // A failed refresh reports only the fixed text "Token Error", and
                                // the download is not retried.
                                getView().refreshError("Token Error");
                            }).execute(useCaseInvoker);
                            // Cleared whether the refresh later succeeds or fails, so this path
                            // refreshes at most once until a pending upload succeeds.
                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(context);
                        }
                    } else {
                        getView().onDownloadDocumentError(Utils.convertError(error.getMessage()));
                    }
                }).execute(useCaseInvoker);
    }

    public void getLoggedUserInfo(Context context) {
        new GetUserDataEntity(
                userData -> getView().showUserLoggedInfo(mapperUserData.map(userData))).execute(
                context);
    }

    /**
     * Loads every stored pending document and passes the list to handlePendingDocuments for
     * upload.
     */
    public void checkPendingDocuments(Activity context) {
        new GetAllPendingDocumentTask(
                pendingDocuments -> handlePendingDocuments(context, pendingDocuments)).execute(
                context);
    }

    private void handlePendingDocuments(Activity context,
            List<PendingDocument> pendingDocuments) {
        // A null list logs an error-level message, while an empty list uploads nothing and logs
        // nothing. Each document starts its own upload call, so several can get a 401 around the
        // same time, which is what the refresh queue handles.
        if (pendingDocuments != null) {
            for (PendingDocument pendingDocument : pendingDocuments) {
                uploadPendingDocument(context, pendingDocument);
            }
        } else {
            LogcatWritter.getInstance()
                    .error(new LogInfo.Builder().addShowThreadHeader(false)
                            .addMessage("No hay documentos pendientes"));
        }
    }

    /**
     * Deletes the pending document that matches both idCache and msadId, and logs its id at info
     * level when the task reports completion.
     */
    public void deleteCachedPendingDocuments(Context context, String idCache, int msadId) {
        new DeletePendingDocumentTask(idCache, msadId,
                () -> LogcatWritter.getInstance()
                        .info(new LogInfo.Builder().addShowThreadHeader(false)
                                .addMessage(
                                        "Se ha eliminado el documento pendiente con el siguiente id: "
                                                + idCache))).execute(context);
    }

    /**
     * Handles 401 like downloadDocument and shares isFirstErrorOAuthToken with it. A 401 arriving
     * while a refresh is running waits for it. A successful refresh re-uploads the documents.
     */
    public void uploadPendingDocument(Activity context, PendingDocument pendingDocument) {
        // The shared createDocumentUseCase receives this document's msad id and request before
        // each execution.
        createDocumentUseCase.setParams(context, pendingDocument.getMsadId(),
                pendingDocument.getCreateDocumentRequest());
        new UseCaseExecution<>(createDocumentUseCase).result(
                createDocumentResponse -> {
                    // A successful upload allows one more token refresh for both this method and
                    // downloadDocument.
                    isFirstErrorOAuthToken = true;
                    getView().onPendingDocumentUploaded(
                            createDocumentMapper.map(createDocumentResponse), pendingDocument);
                }).error(
                CreateDocumentDataError.class, t -> {
                    CreateDocumentDataError error = t;
                    if (error.getMessage().equalsIgnoreCase("401")) {
                        // While a refresh started here is running, the document is queued instead
                        // of starting a second refresh.
                        if (isRefreshingToken) {
                            documentsAwaitingRefresh.add(pendingDocument);
                        } else if (isFirstErrorOAuthToken) {
                            // Set before the refresh executes, so 401s that arrive before it
                            // completes are queued.
                            isRefreshingToken = true;
                            new UseCaseExecution<>(mRefreshTokenUseCase).result(result -> {
                                // Cleared before retrying, so a retry's own 401 is not queued but
                                // goes to the flag check. Because isFirstErrorOAuthToken is false
                                // by then, that 401 logs the user out.
                                isRefreshingToken = false;
                                uploadPendingDocument(context, pendingDocument);
                                // Loops over a copy, so the shared list can be cleared, and
                                // refilled by any re-entrant call, without changing the collection
                                // being looped over.
                                List<PendingDocument> waiting =
                                        new ArrayList<>(documentsAwaitingRefresh);
                                documentsAwaitingRefresh.clear();
                                for (PendingDocument document : waiting) {
                                    uploadPendingDocument(context, document);
                                }
                            }).error(RefreshDataError.class, e -> {
                                // Only the in-memory queue is cleared; no stored pending document
                                // is deleted here.
                                isRefreshingToken = false;
                                documentsAwaitingRefresh.clear();
                                getView().refreshError("Token Error");
                            }).execute(useCaseInvoker);
                            // Set after execute, as in downloadDocument. A later 401 that arrives
                            // when neither flag is set logs the user out.
                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(context);
                        }
                    } else {
                        // Other errors are converted and reported, and the document is neither
                        // retried nor queued.
                        getView().onPendingDocumentError(Utils.convertError(error.getMessage()));
                    }
                }).execute(useCaseInvoker);
    }

    /**
     * Passes the position and the document type to the view before asking it to open the detail
     * fragment.
     */
    public void moveToHealthSubFolder(int position, DocumentTypeDataEntity documentType) {
        getView().sendListPosition(position);
        getView().onOptionsSelected(documentType);
        getView().navigateTo(ChildGenerator.FRAGMENT_HEALTH_FOLDER_DETAIL);
    }

    public void moveToCreateDocument() {
        getView().navigateTo(ChildGenerator.FRAGMENT_CREATE_FILE);
    }

    public void moveToDocumentViewer() {
        getView().navigateTo(ChildGenerator.FRAGMENT_DOCUMENT_VIEWER);
    }

    /**
     * Builds one display name per familiar, in list order, from the name and last name via
     * concatCapitalizedWords. An empty list sends an empty array.
     */
    public void setSwitchFamiliar(List<RegisteredFamiliarDataEntity> listFamiliars) {
        if (!listFamiliars.isEmpty()) {
            List<String> familiarList = new ArrayList<>();
            for (RegisteredFamiliarDataEntity familiar : listFamiliars) {
                familiarList.add(String.valueOf(
                        Utils.concatCapitalizedWords(familiar.getName(), familiar.getLastName())));
            }
            String[] contentList = familiarList.toArray(new String[familiarList.size()]);
            getView().familiarNameList(contentList);
        } else {
            getView().familiarNameList(new String[0]);
        }
    }

    /**
     * The position argument is compared with each familiar's msad id, not with a list index. Every
     * match is sent to the view, and nothing is sent if no msad id equals it.
     */
    public void sendActualFamiliar(List<RegisteredFamiliarDataEntity> registeredFamiliar,
            int position) {
        for (RegisteredFamiliarDataEntity familiar : registeredFamiliar) {
            if (familiar.getMsadId() == position) {
                getView().sendActualFamiliar(familiar);
            }
        }
    }

    /**
     * Passes the connectivity state to the view unchanged.
     */
    public void connectivityChanged(Boolean hasConnection) {
        getView().updateUiConnectivity(hasConnection);
    }

    /**
     * Delegates to the view's initializeUI, which is separate from the initUi call made on attach.
     */
    public void initializeUI() {
        getView().initializeUI();
    }
}
