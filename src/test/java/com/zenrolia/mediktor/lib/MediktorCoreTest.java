package com.zenrolia.mediktor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.RTCSignalBO;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.data.external.PeerConnectionRunnable;
import com.zenrolia.mediktor.lib.libconfig.MediktorConfig;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserRelationVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.server.MediktorServer;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import quatavel.controller.RFMessageBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The symptom checker's core against its stand-in server: the ORMLite store, the syncs, a session, errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // makes its own MediktorApp
public class MediktorCoreTest {

    MediktorServer server;
    MediktorCoreApp app;

    @Before
    public void setUp() throws Exception {
        server = new MediktorServer();
        server.specialties.put("CARD", "Cardiology");
        server.specialties.put("DERM", "Dermatology");
        server.statements.put("ST1", "Fever");
        server.statements.put("ST2", "Cough");
        server.statements.put("ST3", "Rash");
        server.conclusionNames.put("FLU", "Flu");
        server.conclusions.put("FLU", new LinkedHashSet<>(Arrays.asList("ST1", "ST2")));
        System.setProperty("mediktor.ws.url", server.url());
        MediktorConfig config = new MediktorConfig();
        config.wsUsr = "user";
        config.wsPwd = "pwd";
        app = new MediktorCoreApp(RuntimeEnvironment.getApplication(), config);
        // The first open of the database makes the tables and starts a full sync: here, so that it cannot wait, inside a
        // reply on the peer's thread, for a sync this thread holds (a deadlock).
        app.getHelper().getWritableDatabase();
        app.getServerInfo().setLanguage("es_ES");
    }

    @After
    public void tearDown() throws Exception {
        release(app, server);
    }

    public static void release(MediktorCoreApp app, MediktorServer server) throws Exception {
        release(app);
        System.setProperty("mediktor.ws.url", "ws://127.0.0.1:9");
        System.setProperty("mediktor.api.url", "http://127.0.0.1:9");
        server.close();
    }

    /**
     * Drops what a device would lose with the process. The app's requests (each on its own webServiceBackgroundHandler
     * thread), its peer's reply queue and its reconnect task wait for the peer and for the main looper (bus deliveries),
     * which the sandbox empties after the test: one left waiting wakes in a later test, if at all, and works on that
     * test's app through the statics (MediktorCoreApp.getInstance(), getBO, the bus): e.g. it makes ConfigurationBO again
     * after instances.clear(), which the next app then takes over with the flags of syncs that went to the old peer (its
     * own syncs only queue behind them), or it arms the new app's 10 s background timer, which stops that app's socket. So they are let through while the main looper runs, and the peer is stopped (off the main
     * thread: a reply being dispatched holds it and waits for the main looper) until none is left and it stays closed.
     */
    public static void release(MediktorCoreApp app) throws InterruptedException {
        PeerConnectionRunnable peer = app.getPeerConnection();
        long deadline = System.currentTimeMillis() + 30_000;
        boolean running;
        do {
            for (Thread request : Thread.getAllStackTraces().keySet()) {
                if ("webServiceBackgroundHandler".equals(request.getName())) finish(request, deadline);
            }
            boolean reconnecting = peer.reconnectTimerTask != null;
            Thread stop = new Thread(peer::stopMediktorPeerConnection);
            stop.start();
            finish(stop, deadline);
            if (reconnecting) { // a reconnect task past its check opens the peer again: wait until the timer's thread is free
                CountDownLatch free = new CountDownLatch(1);
                peer.reconnectTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        free.countDown();
                    }
                }, 0);
                finish(() -> free.getCount() > 0, deadline);
            }
            finish(() -> peer.connectionOperationQueue.getActiveCount() > 0 || !peer.connectionOperationQueue.getQueue().isEmpty(), deadline);
            running = peer.conn != null || peer.reconnectTimerTask != null;
            for (Thread request : Thread.getAllStackTraces().keySet()) running |= "webServiceBackgroundHandler".equals(request.getName());
        } while (running);
        peer.connectionOperationQueue.shutdown();
        peer.reconnectTimer.cancel();
        // The app's 10 s background timer stops the socket of whichever app is current when it fires, and its 5 s call
        // check reads the current app's store: left armed, they would act in a later test.
        app.backgroundTimer.cancel();
        app.stopTimeout();
        OpenHelperManager.releaseHelper();
        MediktorCoreApp.instances.clear();
        RFMessageBus.instance = new RFMessageBus();
    }

    static void finish(Thread thread, long deadline) throws InterruptedException {
        finish(thread::isAlive, deadline);
    }

    /** Runs the main looper while the condition holds (the app's threads may be waiting for it). */
    static void finish(BooleanSupplier busy, long deadline) throws InterruptedException {
        while (busy.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new IllegalStateException("the symptom checker's threads still run");
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void storeKeepsSessionsAndSpecialties() {
        SessionBO sessions = MediktorCoreApp.getBO(SessionBO.class);
        SessionVO session = new SessionVO(sessions.getNewSessionData());
        session.setSessionId("S-local");
        session.setReason("Fever");
        session.setPhase(1);
        sessions.saveSession(session);
        SpecialtyBO specialties = MediktorCoreApp.getBO(SpecialtyBO.class);
        SpecialtyVO specialty = new SpecialtyVO();
        specialty.setDbData(specialties.getNewSpecialtyData());
        specialty.setSpecialtyId("NEUR");
        specialty.setDescription("Neurology");
        specialty.setSpecialty(true);
        specialty.setActive(true);
        specialties.saveSpecialty(specialty);

        // Read back by queries on the tables, into new objects.
        SessionVO read = sessions.getSessionById("S-local");
        assertEquals("Fever", read.getReason());
        assertEquals(Integer.valueOf(1), read.getPhase());
        assertEquals("Neurology", specialties.getSpecialtyById("NEUR").getDescription());
        assertEquals(1, specialties.getAllSpecialtys().size());
    }

    @Test
    public void syncsConfigurationAndSpecialtiesFromServer() throws Exception {
        server.texts.put("aceptar", "Vale");
        SpecialtyBO specialties = MediktorCoreApp.getBO(SpecialtyBO.class);
        app.doFullSync();
        await(() -> specialties.getAllSpecialtys().size() == 2 && app.getServerInfo().getExternUserId() != null
                && "Vale".equals(MediktorCoreApp.getText("aceptar")));
        assertEquals("Cardiology", specialties.getSpecialtyById("CARD").getDescription());
        assertEquals(server.users.values().iterator().next(), app.getServerInfo().getExternUserId());
        assertTrue(ServerInfoVO.readFromFile(ServerInfoVO.class).isNotifiable());

        // A specialty edited on the server after the last sync comes down again and replaces the stored one.
        server.specialties.put("CARD", "Cardiology and vessels");
        server.specialtyEdited.put("CARD", 5L);
        specialties.doSyncCategories();
        await(() -> "Cardiology and vessels".equals(specialties.getSpecialtyById("CARD").getDescription()));
        assertEquals(Long.valueOf(5L), new SpecialtyVL().getSinceDate());
    }

    @Test
    public void answerForAnUnknownSessionComesBackAsItsErrorCode() throws Exception {
        SessionVO unknown = new SessionVO();
        unknown.setSessionId("S99");
        MediktorCoreApp.getBO(SessionBO.class).doAnswerStatement(unknown);
        await(unknown::hasError);
        assertEquals("ME404", unknown.getErrorCode());
    }

    @Test
    public void relationWithoutStatusIsKept() throws Exception {
        app.doFullSync();
        await(() -> app.getServerInfo().getExternUserId() != null);
        server.groups.put(app.getServerInfo().getExternUserId(),
                Collections.singletonList(new JSONObject().put("externUserGroupId", "G1").put("lastEdited", 3L)));
        MediktorCoreApp.getBO(ExternUserGroupBO.class).doSyncGroups();
        await(() -> MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById("G1") != null);
    }

    @Test
    public void storeKeepsASessionsAnswersAndNextStatement() {
        SessionBO sessions = MediktorCoreApp.getBO(SessionBO.class);
        SessionVO session = new SessionVO(sessions.getNewSessionData());
        session.setSessionId("S-answered");
        session.setNextStatement(new StatementVO("ST2"));
        StatementResponseVL answers = new StatementResponseVL();
        answers.add(new StatementResponseVO("ST1", StatementResponseEnum.YES));
        session.setAnswers(answers);
        sessions.saveSession(session);

        // Read back into a new object: Fever answered yes, Cough still to ask.
        SessionVO read = sessions.getSessionById("S-answered");
        assertEquals(1, read.getAnswers().size());
        assertEquals("ST1", read.getAnswers().get(0).getStatement().getStatementId());
        assertEquals(StatementResponseEnum.YES, read.getAnswers().get(0).getResponse());
        assertEquals("ST2", read.getNextStatement().getStatementId());
    }

    @Test
    public void aDoctorWhoseOnlineStateTheServerLeavesOutIsStored() throws Exception {
        server.profiles.put("DR2", new JSONObject().put("externUserId", "DR2").put("name", "Pere").put("isPartner", true).put("lastEdited", 2L));
        ExternUserBO users = MediktorCoreApp.getBO(ExternUserBO.class);
        users.doGetExternUserById("DR2");
        await(() -> users.getUserById("DR2") != null);
        assertEquals("Pere", users.getUserById("DR2").getName());
        assertTrue(users.getUserById("DR2").isPartner());
    }

    @Test
    public void aDialFromAnotherMemberSetsTheAskCallState() {
        MessageVO dial = new MessageVO();
        dial.setBody("{\"operation\":\"dial\"}");
        dial.setSourceId("DR1");
        dial.setIsRead(true);
        MessageVL messages = new MessageVL();
        messages.add(dial);
        app.checkCurrentMessageCallsNull(messages);
        assertTrue(app.AskCall);
        assertFalse(app.HasCall);
    }

    @Test
    public void rtcWindowIsTheCurrentScreensWindow() {
        RTCSignalBO rtc = MediktorCoreApp.getBO(RTCSignalBO.class);
        assertNull(rtc.getWindow());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        app.currentActivity = screen;
        assertSame(screen.getWindow(), rtc.getWindow());
    }

    @Test
    public void relationKeepsItsSourceAndDestination() throws Exception {
        ExternUserExternUserRelationVO relation = new ExternUserExternUserRelationVO();
        relation.loadDataFromService("ExternUserExternUserRelations", new JSONObject()
                .put("externUser", new JSONObject().put("externUserId", "DR1").put("lastEdited", 2L))
                .put("sourceExternUserExternUser", new JSONObject().put("sourceExternUserId", "EU1").put("destinationExternUserId", "DR1"))
                .put("destinationExternUserExternUser", new JSONObject().put("sourceExternUserId", "DR1").put("destinationExternUserId", "EU1")));
        assertEquals("EU1", relation.getSourceExternUserExternUser().getSourceExternUserId());
        assertEquals("DR1", relation.getDestinationExternUserExternUser().getSourceExternUserId());
    }

    @Test
    public void conclusionsWithoutASecondaryUrgencyGiveNone() throws Exception {
        SessionConclusionsVO conclusions = new SessionConclusionsVO();
        conclusions.loadDataFromService("answerStatement", new JSONObject().put("urgencyEnum", 2));
        assertEquals(Integer.valueOf(2), conclusions.getUrgencyEnum());
        assertNull(conclusions.getUrgencySecundaryEnum());
    }
}
