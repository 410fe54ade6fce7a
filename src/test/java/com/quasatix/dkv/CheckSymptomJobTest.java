package com.quasatix.dkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.ui.activity.CheckSymptomAskDoctorActivity;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.fragment.CheckSymptomFragment;
import com.quasatix.dkv.ui.fragment.Doctor24Fragment;
import com.quasatix.dkv.ui.fragment.MainFragment;
import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.activity.AutoReplaceActivity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.SessionSummaryV2Activity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.StatementActivity;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.AutoReplaceFragment;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.support.ExceptionIgnore;
import com.zenrolia.mediktor.lib.model.support.GenericBusParams;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDetailActivity;
import com.zenrolia.mediktor.server.MediktorServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Check symptoms from Home: the evaluator against its stand-in, the summary in CheckSymptomFragment, "ask a doctor".
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSymptomJobTest {

    private static MediktorServer mediktor;
    /** The button of the last answer given on the statements screen (0: none yet). */
    private static int lastButton;
    private DkvStandInServer server;

    /** Up before the application starts: DkvApp synchronises the symptom checker at its start. */
    @BeforeClass
    public static void symptomChecker() throws Exception {
        mediktor = new MediktorServer();
        System.setProperty("mediktor.ws.url", mediktor.url());
        System.setProperty("mediktor.api.url", mediktor.url().replace("ws:", "http:"));
    }

    @AfterClass
    public static void stopSymptomChecker() throws Exception {
        System.setProperty("mediktor.ws.url", "ws://127.0.0.1:9");
        System.setProperty("mediktor.api.url", "http://127.0.0.1:9");
        mediktor.close();
    }

    @Before
    public void start() throws Exception {
        mediktor.statements.put("ST1", "Fever");
        mediktor.statements.put("ST2", "Cough");
        mediktor.statements.put("ST3", "Rash");
        mediktor.conclusionNames.put("FLU", "Flu");
        mediktor.conclusions.put("FLU", new LinkedHashSet<>(Arrays.asList("ST1", "ST2")));
        mediktor.urgencies.put("FLU", 1);
        mediktor.conclusionNames.put("COLD", "Cold");
        mediktor.conclusions.put("COLD", new LinkedHashSet<>(Arrays.asList("ST2", "ST3")));
        // ana (msad 1001, bdu 5001) as the app's backend registered her in the symptom checker: her mdk id, her password
        mediktor.accounts.put("1001", com.quasatix.dkv.general.utils.Utils.encryptEcbBase64("50015001"));
        mediktor.profiles.put("mdk-1001", new JSONObject().put("username", "1001"));
        server = AppStart.server();
        server.addProfileResource("ana", "SYNTOMC", "Síntomas", true);
    }

    @After
    public void stop() {
        mediktor.held.clear();
        MediktorApp.getInstance().stopBackgroundTimer(); // its 10 s timer would stop the next test's socket
        server.stop();
    }

    @Test
    public void symptomCheckFromHomeShowsTheSummaryAndAsksADoctor() throws Exception {
        // signed in as her extern user: the evaluator opens
        ActivityController<AutoReplaceActivity> typingScreen = signIn((HomeActivity) AppStart.toHome(server, "ana", "secret", false));
        assertEquals("mdk-1001", MediktorApp.getInstance().getExternUserId());
        assertEquals("MALE", mediktor.profiles.get("mdk-1001").getString("sex"));
        assertEquals(315532800000L, mediktor.profiles.get("mdk-1001").getLong("birthDate"), 86400000L); // 1980-01-01 (a zone apart)
        // only spaces typed and Enter pressed: no session starts
        int sessions = mediktor.sessions.size();
        typingScreen.get().fragment.frameEtHowDoYouFeel.setText("   ");
        typingScreen.get().fragment.frameEtHowDoYouFeel.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        AppStart.pump(500);
        assertEquals(sessions, mediktor.sessions.size());
        CheckSymptomFragment summary = check(typingScreen);
        assertEquals("NO", mediktor.sessions.get("S" + mediktor.sessions.size()).get("ST3")); // the latest session
        // Flu (both its statements) is the likely one, with its urgency; Cold (one of two) among the less relevant
        assertNotNull(CoachAndSupportJobsTest.findText(summary.mFragmentCheckSymptomBinding.recyclerIllnessList, "Flu"));
        assertEquals(1, summary.mSessionConclusionLessRelevant.size());
        assertEquals("COLD", summary.mSessionConclusionLessRelevant.get(0).getConclusionId());
        assertNotNull(summary.mFragmentCheckSymptomBinding.urgencyMiddleView.getBackground());

        // the session's report (PDF) went to her health folder, and "ask a doctor" takes it along
        for (int i = 0; i < 60 && summary.mDocumentDataEntity == null; i++) {
            AppStart.pump(50);
        }
        com.google.gson.JsonObject report = server.documents(1001).get(0);
        assertEquals("SymptomChecker", report.get("document_name").getAsString());
        assertTrue(new String(java.util.Base64.getDecoder().decode(report.get("document_value_b64").getAsString()),
                java.nio.charset.StandardCharsets.ISO_8859_1).contains("(Flu 100%)"));
        summary.mFragmentCheckSymptomBinding.askDoctorButton.performClick();
        Intent ask = AppStart.nextStarted(3000);
        assertEquals(CheckSymptomAskDoctorActivity.class.getName(), ask.getComponent().getClassName());
        CheckSymptomAskDoctorActivity doctor = Robolectric.buildActivity(CheckSymptomAskDoctorActivity.class, ask).setup().get();
        assertEquals(report.get("id").getAsString(), doctor.mDocument.getId());
        AppStart.pump(500);
        assertNotEquals("mdk-1001", mediktor.users.get(com.zenrolia.mediktor.lib.utils.Utils.getDeviceID())); // signed out of the checker
    }

    /**
     * With family access the icon asks whose symptoms: she picks her daughter, who is signed in to the checker.
     * Her report's upload fails, and "ask a doctor" opens Doctor24 without a document.
     */
    @Test
    public void aFamiliarsCheckWhoseReportWasNotUploadedAsksADoctorWithoutIt() throws Exception {
        server.addProfileResource("ana", "Familiares", "Familia", true);
        server.addPolicyFamiliar("ana", "Luisa", "2012-03-04 00:00:00Z", 3);
        HomeActivity home = (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
        // she registers her daughter on the family screen, and goes back Home
        FamilyAndHealthFolderTest.click(home, "Familia");
        ((View) FamilyAndHealthFolderTest.text(home.getWindow().getDecorView(), "Luisa García").getParent())
                .findViewById(com.quasatix.dkv.R.id.iv_add).performClick();
        AppStart.pump(500);
        home.findViewById(com.quasatix.dkv.R.id.registerButton).performClick();
        AppStart.pump(1500);
        home.onBackPressed();
        AppStart.pump(1500);
        int luisa = server.registeredFamiliars("ana").get(0).get("msad_id").getAsInt();
        mediktor.accounts.put(String.valueOf(luisa), com.quasatix.dkv.general.utils.Utils.encryptEcbBase64("50015001"));
        mediktor.profiles.put("mdk-" + luisa, new JSONObject().put("username", String.valueOf(luisa)));
        CoachAndSupportJobsTest.clickText(home.getWindow().getDecorView(), "Síntomas");
        AppStart.pump(1000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(CoachAndSupportJobsTest.findText(dialog, "Ana García"));
        CoachAndSupportJobsTest.clickText(dialog, "Luisa García");
        ActivityController<AutoReplaceActivity> typingScreen = evaluator();
        assertEquals("mdk-" + luisa, MediktorApp.getInstance().getExternUserId());
        assertEquals("FEMALE", mediktor.profiles.get("mdk-" + luisa).getString("sex"));
        assertEquals(1330819200000L, mediktor.profiles.get("mdk-" + luisa).getLong("birthDate"), 86400000L); // 2012-03-04

        server.failNext(500, "/qcmas/health_folder/api/v1/documents/");
        CheckSymptomFragment summary = check(typingScreen);
        assertNotNull(CoachAndSupportJobsTest.findText(summary.mFragmentCheckSymptomBinding.recyclerIllnessList, "Flu"));
        AppStart.pump(1000);
        assertTrue(server.documents(luisa).isEmpty());
        summary.mFragmentCheckSymptomBinding.askDoctorButton.performClick();
        start(CheckSymptomAskDoctorActivity.class, 3000).get().mBinding.callYou.performClick();
        ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS); // with no document Home opens it a moment later
        assertEquals(2045, home.actualFragmentId);
        Doctor24Fragment doctor24 = (Doctor24Fragment) home.getChilds().getOneFragment(2045);
        assertEquals("call", doctor24.mTypeAppointment);
        assertEquals(0, doctor24.mFragmentDoctor24Binding.recyclerView.getChildCount()); // no document listed
    }

    /**
     * The sign-in's reply restarts the checker's socket, which drops the pending serverInfo request with an
     * ExceptionIgnore on the one shared ServerInfoVO; Home may read the sign-in after that, and it is no failure.
     */
    @Test
    public void aRequestTheSocketRestartDroppedDoesNotFailTheSignIn() throws Exception {
        HomeActivity home = (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
        signIn(home);
        ServerInfoVO info = MediktorApp.getInstance().getServerInfo();
        info.setError(new ExceptionIgnore());
        GenericBusParams login = new GenericBusParams();
        login.setNotificationType(WebServiceType.WEBSERVICE_LOGIN.toString());
        ((MainFragment) home.getChilds().getOneFragment(2001)).processMessage(login, info);
        start(AutoReplaceActivity.class, 5000);
    }

    /**
     * The checker's background timer stops its socket while the sign-in waits for its reply: that sign-in is dropped
     * (an ExceptionIgnore) and fails on Home; a second tap signs in.
     */
    @Test
    public void aSignInCancelledBeforeItsReplyFailsAndASecondTapSignsIn() throws Exception {
        HomeActivity home = (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
        mediktor.held.add("login");
        mediktor.received.clear();
        CoachAndSupportJobsTest.clickText(home.getWindow().getDecorView(), "Síntomas");
        for (int i = 0; i < 100 && !mediktor.received.contains("login"); i++) {
            AppStart.pump(50);
        }
        MediktorApp.getInstance().onEnterBackgroundDelayed();
        String failed = home.getString(com.quasatix.dkv.R.string.fail_login_mediktor);
        for (int i = 0; i < 100 && CoachAndSupportJobsTest.findText(home.getWindow().getDecorView(), failed) == null; i++) {
            AppStart.pump(50);
        }
        assertNotNull(CoachAndSupportJobsTest.findText(home.getWindow().getDecorView(), failed));
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(2001, home.actualFragmentId);
        mediktor.held.clear();
        AppStart.pump(2000); // she reads it, while the stop drops the rest of the checker's queue
        signIn(home);
    }

    /** From Virtual visit (Cuadro médico, then Visita virtual) the symptom button signs her in to the checker as her extern user. */
    @Test
    public void theSymptomButtonOfVirtualVisitOpensTheEvaluatorAsHer() throws Exception {
        toVirtualVisit().findViewById(com.quasatix.dkv.R.id.symptom).performClick();
        evaluator();
        assertEquals("mdk-1001", MediktorApp.getInstance().getExternUserId());
    }

    /** The backend has not yet registered her in the checker: the first tap signs her in as the mdk id its signin-mediktor gave. */
    @Test
    public void aUserWithoutAnMdkIdOpensTheEvaluatorAtTheFirstTap() throws Exception {
        server.unregisterFromChecker("ana");
        signIn((HomeActivity) AppStart.toHome(server, "ana", "secret", false));
        assertEquals("mdk-1001", server.user("ana").get("mdk_id").getAsString());
        assertEquals("mdk-1001", MediktorApp.getInstance().getExternUserId());
    }

    /** A conclusion's info icon on the summary opens its detail screen, with its name. */
    @Test
    public void aConclusionsInfoIconOpensItsDetail() throws Exception {
        CheckSymptomFragment summary = check(signIn((HomeActivity) AppStart.toHome(server, "ana", "secret", false)));
        summary.mFragmentCheckSymptomBinding.recyclerIllnessList.getChildAt(0).findViewById(com.quasatix.dkv.R.id.info_illness).performClick();
        ConclusionDetailActivity detail = start(ConclusionDetailActivity.class, 3000).get();
        AppStart.pump(500);
        assertNotNull(CoachAndSupportJobsTest.findText(detail.getWindow().getDecorView(), "Flu"));
    }

    /** A nasty result takes her straight to Doctor 24h with a call, and her report is not uploaded. */
    @Test
    public void aNastyResultOpensDoctor24hWithACallAndUploadsNoReport() throws Exception {
        mediktor.nasty.put("FLU", true);
        HomeActivity home = (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
        check(signIn(home));
        assertEquals(HomeActivity.class.getName(), AppStart.nextStarted(3000).getComponent().getClassName());
        AppStart.pump(500);
        assertEquals(2045, home.actualFragmentId);
        assertEquals("call", ((Doctor24Fragment) home.getChilds().getOneFragment(2045)).mTypeAppointment);
        for (int i = 0; i < 60 && !mediktor.received.contains("sessionInfoPdf"); i++) {
            AppStart.pump(50);
        }
        AppStart.pump(1000);
        assertTrue(server.documents(1001).isEmpty());
    }

    /** Home, then Cuadro médico, then Visita virtual. */
    private HomeActivity toVirtualVisit() throws Exception {
        server.addProfileResource("ana", "CUADRO", "Cuadro médico", true);
        server.addProfileResource("ana", "EVISITA", "Visita virtual", true);
        HomeActivity home = (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
        CoachAndSupportJobsTest.clickText(home.getWindow().getDecorView(), "Cuadro médico");
        AppStart.pump(1500);
        home.findViewById(com.quasatix.dkv.R.id.ly_visitas_virtuales).performClick();
        AppStart.pump(1500);
        assertEquals(2039, home.actualFragmentId);
        return home;
    }

    /** Her symptoms typed, then Fever and Cough yes, Rash no: the session's summary. */
    private static CheckSymptomFragment check(ActivityController<AutoReplaceActivity> typingScreen) throws Exception {
        AutoReplaceFragment typing = typingScreen.get().fragment;
        typing.frameEtHowDoYouFeel.setText("headache");
        typing.btContinue.performClick();
        ActivityController<StatementActivity> statementScreen = start(StatementActivity.class, 5000);
        StatementActivity statements = statementScreen.get();
        lastButton = 0;
        answer(statements, "Fever", R.id.btnNewSi);
        answer(statements, "Cough", R.id.btnNewSi);
        answer(statements, "Rash", R.id.btnNewNo);

        Intent toSummary = AppStart.nextStarted(5000);
        // the screens that finished end, as on a device
        for (ActivityController<?> left : Arrays.asList(typingScreen, statementScreen)) {
            if (left.get().isFinishing()) {
                left.pause().stop().destroy();
            }
        }
        ActivityController<SessionSummaryV2Activity> summaryScreen = Robolectric.buildActivity(SessionSummaryV2Activity.class, toSummary).setup();
        CheckSymptomFragment summary = (CheckSymptomFragment) summaryScreen.get().fragment;
        AppStart.pump(1000);
        return summary;
    }

    /** The symptoms icon on Home signs her in to the checker, which opens the evaluator. */
    private static ActivityController<AutoReplaceActivity> signIn(HomeActivity home) throws Exception {
        CoachAndSupportJobsTest.clickText(home.getWindow().getDecorView(), "Síntomas");
        return evaluator();
    }

    /** The checker's sign-in, until the evaluator opens. */
    private static ActivityController<AutoReplaceActivity> evaluator() throws Exception {
        // the main looper runs as often as a device's: it reads the sign-in's reply while the checker restarts its socket
        for (long end = System.currentTimeMillis() + 10000; Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; Thread.yield()) {
            ShadowLooper.idleMainLooper();
        }
        return start(AutoReplaceActivity.class, 1000);
    }

    private static <A extends android.app.Activity> ActivityController<A> start(Class<A> screen, long millis) throws Exception {
        Intent next = AppStart.nextStarted(millis);
        assertNotNull("nothing started, waiting for " + screen.getSimpleName() + "; the checker received " + mediktor.received, next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /**
     * Once the screen asks about the statement, answers it with the button. A request the checker's socket restart
     * dropped (as at a sign-in) leaves the previous question on the screen: after 5 s its answer is tapped again, as she would.
     */
    private static void answer(StatementActivity screen, String statement, int button) throws Exception {
        for (int i = 0; i < 200 && !(screen.statementFragment.answerStatementQuestionViewFragment.txtPregunta != null
                && statement.contentEquals(screen.statementFragment.answerStatementQuestionViewFragment.txtPregunta.getText())); i++) {
            if (i == 100 && lastButton != 0) {
                screen.findViewById(lastButton).performClick();
            }
            AppStart.pump(50);
        }
        assertEquals("the checker received " + mediktor.received, statement,
                screen.statementFragment.answerStatementQuestionViewFragment.txtPregunta.getText().toString());
        screen.findViewById(button).performClick();
        lastButton = button;
    }
}
