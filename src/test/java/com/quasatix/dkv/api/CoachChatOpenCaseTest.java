package com.quasatix.dkv.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import com.quasatix.dkv.mvp.openCordova.OpenCordovaMainPresenter;
import com.quasatix.dkv.mvp.openCordova.OpenCordovaMainView;
import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The Cordova chat's presenter against the stand-in server: the case the reasons screen opened is the one it finds. */
@RunWith(RobolectricTestRunner.class)
public class CoachChatOpenCaseTest {

    private DkvStandInServer server;
    private DataLayer layer;

    @Before
    public void setUp() throws Exception {
        server = new DkvStandInServer(BuildConfig.OAUTH_TOKEN_SEED).start();
        for (String key : new String[]{"dkv.api.url", "dkv.api.pet.url", "dkv.api.club.url", "dkv.api.oauth.url"}) {
            System.setProperty(key, server.url());
        }
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        PreferenceManager.init(org.robolectric.RuntimeEnvironment.getApplication(), "preferences_dkv_qc");
        LogcatWritter.init("dkv-test", 1);
        layer = new DataLayer();
        okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "msd_oauth/AS/Token/Token")
                .header("Authorization", Utils.getBasicAuthHeader())
                .post(new FormBody.Builder().add("grant_type", "password").add("username", "ana").add("password", "secret").build())
                .build()).execute();
        ApiRefreshTokenResponse token = new com.google.gson.Gson().fromJson(r.body().string(), ApiRefreshTokenResponse.class);
        PreferenceManager.getInstance().setJSON("preferences_token", new AuthToken(TokenEncryptor.encrypt(token.getAccess_token()),
                TokenEncryptor.encrypt(token.getRefresh_token()), token.getExpires_in().longValue()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theChatFindsTheCaseTheReasonsOpenedAfterRefreshingAnExpiredToken() throws Exception {
        CoachProvider coach = GatewayProvider.createCoachProvider(layer.pet, layer.oauth);
        CreateCaseCoachRequest request = new CreateCaseCoachRequest();
        request.setServiceId("svc-coach");
        request.setActId("COACHGENERAL");
        String encounter = coach.createCase(Utils.getBearerToken(), request).body().getReturnValue().getData().getEncounterId();
        server.expireAccessTokens();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        OpenCordovaMainPresenter presenter = new OpenCordovaMainPresenter(new ViewInjectorImp(new SameThreadSpec()),
                new UseCaseInvokerImp(executor, new LogExceptionHandler()), new GetCoachOpenCaseUseCase(coach),
                new RefreshTokenUseCase(GatewayProvider.createRefreshTokenProvider(layer.api, layer.oauth)),
                new CoachDataMapper(), new UserDataFinalMapper());
        View view = new View();
        presenter.attachView(view);
        presenter.getOpenCaseList("svc-coach", Robolectric.buildActivity(Activity.class).get());
        for (int i = 0; i < 100 && view.list == null && view.error == null; i++) {
            executor.awaitTermination(50, TimeUnit.MILLISECONDS);
        }
        executor.shutdownNow();

        assertEquals(null, view.error);
        assertEquals(1, view.list.getListReasons().size());
        CoachOpenCaseDataEntity found = view.list.getListReasons().get(0);
        assertEquals(encounter, found.getEncounterId());
        assertEquals("COACHGENERAL", found.getActId());
        assertFalse(presenter.isFirstErrorOAuthToken);
    }

    /** The chat screen as the presenter sees it. */
    private static class View implements OpenCordovaMainView {
        volatile CoachListOpenCaseDataEntity list;
        volatile String error;

        @Override public void showUserLoggedInfo(UserData userInfo) { }
        @Override public void initUi() { }
        @Override public void updateUiConnectivity(boolean isConnected) { }
        @Override public void getOpenList(CoachListOpenCaseDataEntity cases) { list = cases; }
        @Override public void getOpenListError(String errorMessage) { error = errorMessage; }
        @Override public void refreshError(String mError) { error = mError; }
        @Override public void navigateTo(int componentId, Boolean closeCurrentCordova) { }
    }
}
