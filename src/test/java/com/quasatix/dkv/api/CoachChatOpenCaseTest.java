/*
 * Tests the coach case through its presenters, with no screens, against a local DkvStandInServer.
 * setUp points the app's four API URL properties at the server, gets a password-grant token for
 * ana over OkHttp and stores it encrypted under "preferences_token", where the use cases look for
 * it. Each test wires presenters to a single-thread UseCaseInvokerImp with SameThreadSpec view
 * injection and attaches a recording view. It then polls that view's volatile fields with await
 * until a callback lands. The first test opens an encounter through the reasons presenter and
 * finds it through the chat presenter after the server expires access tokens; the second makes the
 * list request fail.
 */
package com.quasatix.dkv.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ml.architecture.mvp.module.invoker.LogExceptionHandler;
import com.ml.architecture.mvp.module.invoker.UseCaseInvokerImp;
import com.ml.architecture.mvp.module.outputs.SameThreadSpec;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjectorImp;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.BuildConfig;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.CoachOpenCaseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.TokenEncryptor;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.mapper.CoachDataMapper;
import com.quasatix.dkv.mapper.UserDataFinalMapper;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.mapper.CoachReasonDataMapper;
import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsPresenter;
import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsView;
import com.quasatix.dkv.mvp.openCordova.OpenCordovaMainPresenter;
import com.quasatix.dkv.mvp.openCordova.OpenCordovaMainView;
import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The coach case through its presenters against the stand-in server: reasons open an encounter, the Cordova chat finds it. */
@RunWith(RobolectricTestRunner.class)
public class CoachChatOpenCaseTest {

    private DkvStandInServer server;
    /**
     * Built only after the URL properties and preferences are in place; its api, pet and oauth
     * members feed the providers each test creates.
     */
    private DataLayer layer;

    @Before
    public void setUp() throws Exception {
        server = new DkvStandInServer(BuildConfig.OAUTH_TOKEN_SEED).start();
        // All four base URLs name the same server, so API, pet, club and OAuth calls all reach one
        // process.
        for (String key : new String[]{"dkv.api.url", "dkv.api.pet.url", "dkv.api.club.url", "dkv.api.oauth.url"}) {
            System.setProperty(key, server.url());
        }
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        PreferenceManager.init(org.robolectric.RuntimeEnvironment.getApplication(), "preferences_dkv_qc");
        LogcatWritter.init("dkv-test", 1);
        layer = new DataLayer();
        // Password grant as ana with the app's basic auth header; if the response is not a token,
        // parsing or the getters below fail and setUp errors before any test runs.
        okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "msd_oauth/AS/Token/Token")
                .header("Authorization", Utils.getBasicAuthHeader())
                .post(new FormBody.Builder().add("grant_type", "password").add("username", "ana").add("password", "secret").build())
                .build()).execute();
        ApiRefreshTokenResponse token = new com.google.gson.Gson().fromJson(r.body().string(), ApiRefreshTokenResponse.class);
        // Both tokens are stored encrypted with TokenEncryptor; getExpires_in() is unboxed with
        // longValue, so a response without expires_in throws NullPointerException.
        PreferenceManager.getInstance().setJSON("preferences_token", new AuthToken(TokenEncryptor.encrypt(token.getAccess_token()),
                TokenEncryptor.encrypt(token.getRefresh_token()), token.getExpires_in().longValue()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theChatFindsTheCaseTheReasonsOpenedAfterRefreshingAnExpiredToken() throws Exception {
        // The coach provider goes through the pet and oauth layers, while the refresh use case
        // goes through api and oauth; both presenters below share the same refresh use case.
        CoachProvider coach = GatewayProvider.createCoachProvider(layer.pet, layer.oauth);
        RefreshTokenUseCase refresh = new RefreshTokenUseCase(GatewayProvider.createRefreshTokenProvider(layer.api, layer.oauth));
        // One worker thread runs the use cases off the test thread; that is why results are
        // awaited rather than read right after each call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        UseCaseInvokerImp invoker = new UseCaseInvokerImp(executor, new LogExceptionHandler());
        // The activity is only built, not created, and serves as the context argument the
        // presenters ask for.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // the reasons screen: its opening reasons, then a new encounter with the first one
        CoachReasonsPresenter reasons = new CoachReasonsPresenter(new ViewInjectorImp(new SameThreadSpec()), invoker,
                new UserDataFinalMapper(), new GetCoachReasonOpenUseCase(coach), new CreateCoachUseCase(coach), refresh,
                new CoachReasonDataMapper());
        ReasonsView reasonsView = new ReasonsView();
        reasons.attachView(reasonsView);
        reasons.getOpenCaseList(activity, "svc-coach");
        await(() -> reasonsView.reasons != null);
        CreateCaseCoachRequest request = new CreateCaseCoachRequest();
        request.setServiceId("svc-coach");
        request.setActId("COACHGENERAL");
        // Opens the case with the first opening reason the server returned; an empty reason list
        // would throw here.
        request.setOpeningReasonId(reasonsView.reasons.getListReasons().get(0).getmReasonId());
        UserData user = new UserData();
        user.setBduId(5001);
        reasons.createOpenCase(user, activity, request);
        await(() -> reasonsView.created != null);
        // Keeps the encounter id so the chat's result can be matched to this exact case.
        String encounter = reasonsView.created.getReturnValue().getData().getEncounterId();

        // the chat screen, with an access token that expired meanwhile
        server.expireAccessTokens();
        OpenCordovaMainPresenter chat = new OpenCordovaMainPresenter(new ViewInjectorImp(new SameThreadSpec()),
                invoker, new GetCoachOpenCaseUseCase(coach), refresh, new CoachDataMapper(), new UserDataFinalMapper());
        ChatView chatView = new ChatView();
        chat.attachView(chatView);
        chat.getOpenCaseList("svc-coach", activity);
        // Waits for either outcome; after the at most 5 s await gives up silently, the asserts
        // report which field stayed null.
        await(() -> chatView.list != null || chatView.error != null);
        // shutdownNow interrupts the worker, so no late callback runs into the next test.
        executor.shutdownNow();

        // No error means the expired token was refreshed and the list request repeated without the
        // view hearing of it.
        assertEquals(null, chatView.error);
        assertEquals(1, chatView.list.getListReasons().size());
        CoachOpenCaseDataEntity found = chatView.list.getListReasons().get(0);
        assertEquals(encounter, found.getEncounterId());
        assertEquals("COACHGENERAL", found.getActId());
        // The flag stays false on this refreshed path, in contrast to true after the failed
        // request in the next test.
        assertFalse(chat.isFirstErrorOAuthToken);
    }

    @Test
    public void aFailedOpenCaseListReachesTheChatAsAnErrorAndNoList() throws Exception {
        CoachProvider coach = GatewayProvider.createCoachProvider(layer.pet, layer.oauth);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        OpenCordovaMainPresenter chat = new OpenCordovaMainPresenter(new ViewInjectorImp(new SameThreadSpec()),
                new UseCaseInvokerImp(executor, new LogExceptionHandler()), new GetCoachOpenCaseUseCase(coach),
                new RefreshTokenUseCase(GatewayProvider.createRefreshTokenProvider(layer.api, layer.oauth)),
                new CoachDataMapper(), new UserDataFinalMapper());
        ChatView chatView = new ChatView();
        chat.attachView(chatView);
        // Armed right before the call so the chat's open-case list request meets the 500; the
        // token here is still valid.
        server.failNext(500);
        chat.getOpenCaseList("svc-coach", Robolectric.buildActivity(Activity.class).get());
        await(() -> chatView.list != null || chatView.error != null);
        executor.shutdownNow();

        // no error texts were loaded, so the code converts to the generic message
        assertEquals("Se ha producido un error.", chatView.error);
        assertEquals(null, chatView.list);
        assertTrue(chat.isFirstErrorOAuthToken);
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s in all, and returns on timeout without failing,
     * leaving that to the asserts.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    /** The reasons screen as its presenter sees it. */
    private static class ReasonsView implements CoachReasonsView {
        /**
         * Volatile because the presenter writes these from the invoker's worker thread while await
         * reads them on the test thread.
         */
        volatile CoachReasonsOpenCloseDataEntity reasons;
        volatile CreateCoachResponse created;

        @Override public void initUi() { }
        @Override public void navigateTo(int menuOption) { }
        @Override public void createSuccess(CreateCoachResponse response) { created = response; }
        @Override public void createError(String message) { }
        @Override public void updateUiConnectivity(boolean isConnected) { }
        @Override public void getOpenList(CoachReasonsOpenCloseDataEntity list) { reasons = list; }
        @Override public void refreshError(String message) { }
        @Override public void getOpenListError(String message) { }
        @Override public void showUserLoggedInfo(UserData userLoggedInfo) { }
    }

    /** The chat screen as the presenter sees it. */
    private static class ChatView implements OpenCordovaMainView {
        /**
         * Volatile for the same reason: written on the invoker's worker thread, read on the
         * polling test thread.
         */
        volatile CoachListOpenCaseDataEntity list;
        volatile String error;

        @Override public void showUserLoggedInfo(UserData userInfo) { }
        @Override public void initUi() { }
        @Override public void updateUiConnectivity(boolean isConnected) { }
        @Override public void getOpenList(CoachListOpenCaseDataEntity cases) { list = cases; }
        @Override public void getOpenListError(String errorMessage) { error = errorMessage; }
        /**
         * Both error callbacks write the same field, so a refresh failure and a list failure both
         * end the wait and look alike to the asserts.
         */
        @Override public void refreshError(String mError) { error = mError; }
        @Override public void navigateTo(int componentId, Boolean closeCurrentCordova) { }
    }
}
