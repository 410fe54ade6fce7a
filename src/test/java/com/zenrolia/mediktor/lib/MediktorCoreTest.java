package com.zenrolia.mediktor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.libconfig.MediktorConfig;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.server.MediktorServer;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.function.BooleanSupplier;

import quatavel.controller.RFMessageBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        System.clearProperty("mediktor.ws.url");
        System.clearProperty("mediktor.api.url");
        server.close();
    }

    /**
     * Drops what a device would lose with the process. Stops the peer off the main thread (a reply being
     * dispatched holds it and waits for the main looper).
     */
    public static void release(MediktorCoreApp app) throws InterruptedException {
        Thread stop = new Thread(() -> app.getPeerConnection().stopMediktorPeerConnection());
        stop.start();
        while (stop.isAlive()) {
            ShadowLooper.idleMainLooper();
            stop.join(20);
        }
        // The app's 10 s background timer stops the socket of whichever app is current when it fires: left armed,
        // it would drop the requests of a later test.
        app.backgroundTimer.cancel();
        OpenHelperManager.releaseHelper();
        MediktorCoreApp.instances.clear();
        RFMessageBus.instance = new RFMessageBus();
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
}
