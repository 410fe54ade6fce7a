package com.quasatix.dkv.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.BuildConfig;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.api.entity.AppointmentConfirmRequest;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.api.entity.EditFamiliarRequest;
import com.quasatix.dkv.api.entity.EditFileRequest;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventDeleteRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.entity.RegisterFamiliarRequest;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.api.provider.FileProvider;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.api.provider.HealthFolderDetailProvider;
import com.quasatix.dkv.api.provider.HealthFolderProvider;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.FamiliarDao;
import com.quasatix.dkv.di.module_general.MapperModule;
import com.quasatix.dkv.general.utils.FamilyUtil;
import com.quasatix.dkv.bbdd.tasks.DeletePendingDocumentTask;
import com.quasatix.dkv.bbdd.tasks.GetAllPendingDocumentTask;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.entity.PendingDocument;
import com.quasatix.dkv.general.TokenEncryptor;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.usecase.edit_event.PutEventDataError;
import com.quasatix.dkv.usecase.edit_event.PutEventUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;

/** The data jobs through the app's gateways (GatewayProvider), its Room database and use cases, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerJobsTest {

    private static final String ME = "1001";
    /**
     * Passed as the third argument to every health diary call and to PutEventUseCase.setParams.
     */
    private static final String BDU = "5001";
    private DkvStandInServer server;
    private Context context;
    private DataLayer layer;
    /**
     * Read from a string resource and sent as the first argument of every provider call.
     */
    private String clientId;

    @Before
    public void setUp() throws Exception {
        // A new server is started before every test and stopped in tearDown.
        server = new DkvStandInServer(BuildConfig.OAUTH_TOKEN_SEED).start();
        for (String key : new String[]{"dkv.api.url", "dkv.api.pet.url", "dkv.api.club.url", "dkv.api.oauth.url"}) {
            System.setProperty(key, server.url());
        }
        // Set before DataLayer is built, so any user agent read while building it sees this value.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        context = RuntimeEnvironment.getApplication();
        // Must precede logIn, which writes the token through PreferenceManager.getInstance().
        PreferenceManager.init(context, "preferences_dkv_qc");
        LogcatWritter.init("dkv-test", 1);
        layer = new DataLayer();
        clientId = context.getString(com.quasatix.dkv.R.string.clientId);
        // Last step: it needs both the running server and initialised preferences, and leaves
        // every test signed in as "ana".
        logIn("ana", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        // The null check covers a test that never opened Room; clearing the field keeps the closed
        // database from staying in the singleton.
        if (RoomDB.instance != null) {
            RoomDB.instance.getDatabase().close();
            RoomDB.instance = null;
        }
    }

    /** Signs in at the token endpoint and stores the session as LoginActivity does. */
    private void logIn(String user, String password) throws Exception {
        // Posts a password grant form with the Basic client header through a bare OkHttpClient,
        // not through the DataLayer client and its interceptors.
        okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "msd_oauth/AS/Token/Token")
                .header("Authorization", Utils.getBasicAuthHeader())
                .post(new FormBody.Builder().add("grant_type", "password").add("username", user).add("password", password).build())
                .build()).execute();
        // Both tokens are encrypted with TokenEncryptor before storing, and expires_in is narrowed
        // to a long with longValue().
        ApiRefreshTokenResponse token = new com.google.gson.Gson().fromJson(r.body().string(), ApiRefreshTokenResponse.class);
        PreferenceManager.getInstance().setJSON("preferences_token", new AuthToken(TokenEncryptor.encrypt(token.getAccess_token()),
                TokenEncryptor.encrypt(token.getRefresh_token()), token.getExpires_in().longValue()));
    }

    /**
     * Called at every request instead of once in setUp, so after a token refresh later calls get
     * whatever Utils then returns.
     */
    private String bearer() {
        return Utils.getBearerToken();
    }

    @Test
    public void logInByTokenAndReadTheUser() {
        // Fetches the user through the provider, maps it, inserts it and reads it back, so the
        // provider, the mapper and the DAO are checked together.
        ApiUserFinalResponse user = GatewayProvider.createUserProvider(layer.api, layer.oauth).getUser(clientId, bearer()).body();
        // kept in Room as PreparingPresenter keeps it
        RoomDB.getDatabase(context).getUserDataDao().insert(new MapperModule().provideUserDataMapper().map(user));
        assertEquals("Ana", RoomDB.getDatabase(context).getUserDataDao().getUserInfo().getName());
    }

    @Test
    public void familyMembersRegisterListEditDelete() {
        FamilyProvider family = GatewayProvider.createFamilyProvider(layer.api, layer.oauth);
        RegisterFamiliarRequest request = new RegisterFamiliarRequest();
        request.setName("Lucía");
        request.setLastName("García");
        request.setBirthDate("2015-03-03");
        request.setGender("M");
        request.setKindred(3);
        // The msadId from this answer identifies the familiar for the edit and the delete below.
        RegisterFamiliarResponse created = family.registerFamiliar(clientId, bearer(), request).body();
        int id = created.getReturnValue().getData().getFamiliar().getMsadId();

        EditFamiliarRequest edit = new EditFamiliarRequest();
        edit.setName("Lucía María");
        // Only the name is set on the edit request; the list read next must show the new name.
        assertEquals("OK", family.editFamiliar(clientId, bearer(), id, edit).body().getResult());
        FamilyResponse list = family.getFamily(clientId, bearer()).body();
        // The empty check at the end shows the list held only this familiar, so get(0) is the one
        // just registered.
        assertEquals("Lucía María", list.getReturnValue().getData().getRegisteredFamiliar().get(0).getName());
        // kept in Room as EditFamiliarPresenter keeps the list
        FamiliarDao dao = RoomDB.getDatabase(context).getFamiliarDao();
        // The mapped familiars are tagged with 1001 before insertion, the same id the DAO lookup
        // below uses.
        dao.insertRegisteredFamiliars(FamilyUtil.assignRegisteredFatherMsadId(
                new MapperModule().provideFamilyMapper().map(list).getRegisteredFamily(), 1001));
        assertEquals("Lucía María", dao.findRegisteredFamiliars(1001).get(0).getName());

        assertEquals("OK", family.deleteFamiliar(clientId, bearer(), id).body().getResult());
        assertTrue(family.getFamily(clientId, bearer()).body().getReturnValue().getData().getRegisteredFamiliar().isEmpty());
    }

    private static CreateDocumentRequest document(String name, int type) {
        // The content is "%PDF " plus the name, Base64 without line breaks, so a download can be
        // decoded and compared exactly: "informe" comes back as "%PDF informe". The fourth
        // argument is the type.
        return new CreateDocumentRequest("desc", name, "pdf", type, Base64.encodeToString(("%PDF " + name).getBytes(), Base64.NO_WRAP));
    }

    @Test
    public void documentsCreateListByTypeDownloadEditDelete() {
        FileProvider files = GatewayProvider.createFileProvider(layer.api, layer.oauth);
        HealthFolderDetailProvider detail = GatewayProvider.createHealthFolderDetailProvider(layer.api, layer.oauth);
        HealthFolderProvider folder = GatewayProvider.createHealthFolderProvider(layer.api, layer.oauth);
        // Two documents of different types, 1 for "informe" and 2 for "receta", so the type filter
        // below has something to exclude.
        String id = files.createDocument(clientId, bearer(), 1001, document("informe", 1)).body().getReturnValue().getData().getId();
        files.createDocument(clientId, bearer(), 1001, document("receta", 2));

        // The last argument filters on type 1, so of the two documents only "informe" comes back.
        UserDocumentListResponse byType = detail.getDocuments(clientId, bearer(), 1001, null, null, 0, null, null, 10, null, 1).body();
        assertEquals(1, byType.getReturnValue().getData().getDocuments().size());
        // Decoded with the same NO_WRAP flag used when encoding.
        assertEquals("%PDF informe", new String(Base64.decode(folder.downloadFile(clientId, bearer(), 1001, id).body()
                .getReturnValue().getData().getDocumentValueB64(), Base64.NO_WRAP)));

        // The edit's result is not asserted; the call only has to go through before the delete.
        files.editFile(clientId, bearer(), 1001, id, new EditFileRequest("informe 2020", "anual"));
        assertEquals("OK", folder.deleteFile(clientId, bearer(), 1001, id).body().getResult());
        // The same query with no type filter: of the two documents, deleting "informe" leaves only
        // "receta".
        List<UserDocumentListResponse.Document> left = folder.getDocuments(clientId, bearer(), 1001, null, null, 0, null, null, 10, null, null)
                .body().getReturnValue().getData().getDocuments();
        assertEquals(1, left.size());
        assertEquals("receta", left.get(0).getDocumentName());
    }

    @Test
    public void documentCreatedOfflineIsKeptPendingAndSentLater() throws Exception {
        // Stands for a document made without a connection: it is written to Room instead of being
        // sent.
        PendingDocument pending = new PendingDocument(1001, document("sin red", 3));
        RoomDB.getDatabase(context).getPendingDocumentDao().insert(pending);

        List<PendingDocument> found = new ArrayList<>();
        // get() waits for the background part; idling the main looper then runs anything the task
        // posted there, such as the callback that fills found.
        new GetAllPendingDocumentTask(found::addAll).execute(context).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());

        // Sent later with the msadId and request read back from the stored row.
        CreateDocumentResponse sent = GatewayProvider.createFileProvider(layer.api, layer.oauth)
                .createDocument(clientId, bearer(), found.get(0).getMsadId(), found.get(0).getCreateDocumentRequest()).body();
        assertEquals("sin red", sent.getReturnValue().getData().getDocumentName());
        // Removes the row by its id and msadId with an empty callback; get() waits, so the DAO
        // check that follows sees the deletion.
        new DeletePendingDocumentTask(found.get(0).getId(), found.get(0).getMsadId(), () -> { }).execute(context).get();
        assertTrue(RoomDB.getDatabase(context).getPendingDocumentDao().getAll().isEmpty());
    }

    /**
     * Every event built here is type 2 for 1001; only the date and the description vary.
     */
    private static HealthDiaryEventCreateRequest event(String date, String description) {
        HealthDiaryEventCreateRequest e = new HealthDiaryEventCreateRequest();
        e.setMsadId(1001);
        e.setTypeEvent(2);
        e.setDate(date);
        e.setDescription(description);
        return e;
    }

    @Test
    public void healthEventsCreateListUpdateDelete() {
        HealthDiaryProvider diary = GatewayProvider.createHealthDiaryProvider(layer.api, layer.oauth);
        // The id returned here is what the update and the delete below refer to.
        HealthDiaryEventCreateResponse created = diary.createEventByDate(clientId, bearer(), BDU, event("2030-01-10 08:00", "Ibuprofeno")).body();
        int id = created.getReturnValue().getData().getEvent().getId();

        // Calling createEvent with the existing id updates that event: after one delete the list
        // is empty, so no second event was added.
        assertEquals("OK", diary.createEvent(clientId, bearer(), BDU, id, event("2030-01-10 09:00", "Paracetamol")).body().getResult());
        // Asks for events of type 2 for 1001, sorted by "date" "asc".
        HealthDiaryEventListResponse list = diary.getEventList(clientId, bearer(), BDU, 2, null, null, 0, 10, "date", "asc", 1001).body();
        assertEquals("Paracetamol", list.getReturnValue().getData().getEvents().get(0).getDescription());

        HealthDiaryEventDeleteRequest delete = new HealthDiaryEventDeleteRequest();
        delete.setMsadId(1001);
        delete.setIdApp(id);
        assertEquals("OK", diary.deleteEvent(clientId, bearer(), BDU, id, delete).body().getResult());
        // The same list without the type and sort arguments must be empty after the single delete.
        assertEquals(0, diary.getEventList(clientId, bearer(), BDU, null, null, null, 0, 10, null, null, 1001)
                .body().getReturnValue().getData().getEvents().size());
    }

    @Test
    public void appointmentAvailabilityAndConfirmation() {
        AppointmentProvider appointments = GatewayProvider.createAppointmentProvider(layer.api, layer.oauth);
        // Asks for free slots on "2030-01-14" for the ids 10, 20 and 30.
        AppointmentGetAvailabilityResponse free = appointments.getAvailability(clientId, bearer(), 10, 20, 30, true, "2030-01-14", "1", 7).body();
        AppointmentGetAvailabilityResponse.Appointment day = free.getReturnValue().getData().getAppointment().get(0);
        // The first time of the first day offered; it is confirmed and then looked for again
        // below.
        String when = day.getTime().get(0);

        // Confirms with the same three ids and the chosen time.
        AppointmentConfirmRequest request = new AppointmentConfirmRequest(10, 20, 30, "CAR", when, "", "1", "R1", null);
        AppointmentConfirmResponse confirmed = appointments.confirmAppointment(clientId, bearer(), 1001, request).body();
        assertEquals("OK", confirmed.getResult());
        // idExternal is "ap-" followed by the numeric id, so an id of 7 would give "ap-7".
        assertEquals("ap-" + confirmed.getReturnValue().getData().getId(), confirmed.getReturnValue().getData().getIdExternal());
        // the slot is taken now: asking for it again is refused with the server's code
        assertEquals(DkvStandInServer.CODE_SLOT_TAKEN,
                appointments.confirmAppointment(clientId, bearer(), 1001, request).body().getReturnValue().getMessage());
        // After the confirmation the same query no longer lists the booked time.
        assertFalse(appointments.getAvailability(clientId, bearer(), 10, 20, 30, true, "2030-01-14", "1", 7).body()
                .getReturnValue().getData().getAppointment().get(0).getTime().contains(day.getTime().get(0)));
    }

    /**
     * A fresh use case for each run, with its parameters set for the given event id; call()
     * returns its result directly.
     */
    private PutEventUseCase putEvent(int id) {
        PutEventUseCase useCase = new PutEventUseCase(GatewayProvider.createHealthDiaryProvider(layer.api, layer.oauth));
        useCase.setParams(context, BDU, id, event("2030-02-02 10:00", "Vacuna"));
        return useCase;
    }

    @Test
    public void anUnauthorizedAnswerRefreshesTheTokenAndTheCallIsRepeated() {
        // An event to update, created while the token is still valid.
        int id = GatewayProvider.createHealthDiaryProvider(layer.api, layer.oauth)
                .createEventByDate(clientId, bearer(), BDU, event("2030-01-10 08:00", "x")).body().getReturnValue().getData().getEvent().getId();
        // Kept so the refresh can be shown to replace the stored access token.
        String before = Utils.getAccessToken();
        server.expireAccessTokens();

        // The use case does not refresh on its own: the 401 comes back as its error message.
        UseCaseResponse<HealthDiaryEventCreateResponse> first = putEvent(id).call();
        assertEquals("401", ((PutEventDataError) first.getError()).getMessage());
        // After the refresh the stored token differs and the same update goes through.
        new RefreshTokenUseCase(GatewayProvider.createRefreshTokenProvider(layer.api, layer.oauth)).call();
        assertNotEquals(before, Utils.getAccessToken());
        assertEquals("Vacuna", putEvent(id).call().getResult().getReturnValue().getData().getEvent().getDescription());
    }

    @Test
    public void aRefreshWithAnUnknownRefreshTokenIsRefusedAndKeepsTheSession() {
        // Stores a refresh token the server never issued.
        PreferenceManager.getInstance().setJSON("preferences_token", new AuthToken(TokenEncryptor.encrypt("a"), TokenEncryptor.encrypt("forged"), 1));
        Response<ApiRefreshTokenResponse> r = GatewayProvider.createRefreshTokenProvider(layer.api, layer.oauth)
                .refreshToken(Utils.getBasicAuthHeader(), Utils.getRefreshToken(), "refresh_token", null);
        // The server refuses the unknown refresh token with 400.
        assertEquals(400, r.code());
        // The use case meets the same refusal and leaves the stored tokens as they were, so the
        // forged refresh token is still read back.
        new RefreshTokenUseCase(GatewayProvider.createRefreshTokenProvider(layer.api, layer.oauth)).call();
        assertEquals("forged", Utils.getRefreshToken());
    }

    @Test
    public void serverErrorsBecomeTheUseCaseErrors() {
        // a refusal in the answer's body passes its code on; a failed answer (no body) becomes "10000"
        assertEquals(DkvStandInServer.CODE_NOT_FOUND, ((PutEventDataError) putEvent(999).call().getError()).getMessage());
        // 999 was never created, which is why the first call above gives the not-found code.
        server.failNext(500);
        assertEquals("10000", ((PutEventDataError) putEvent(999).call().getError()).getMessage());
    }

    @Test
    public void theDatabasePasswordCipherHidesRepeatedTextAndReadsItBack() throws Exception {
        // as DatabaseManager.openEncrypted: the password is encrypted and read back with the same key
        com.quasatix.dkv.general.Encryption encryption = new com.quasatix.dkv.general.Encryption("DATABASE_KEY_PLACEHOLDER");
        // Encrypting the same 32-character text twice must give different bytes, yet decrypting
        // the first result must give the text back.
        byte[] once = encryption.encrypt("0123456789abcdef0123456789abcdef");
        assertNotEquals(Base64.encodeToString(once, Base64.NO_WRAP), Base64.encodeToString(encryption.encrypt("0123456789abcdef0123456789abcdef"), Base64.NO_WRAP));
        assertEquals("0123456789abcdef0123456789abcdef", encryption.decrypt(once));
    }
}
