package com.zenrolia.mediktor.mediktorui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.mediktorui.activity.AddPatientActivity;
import com.zenrolia.mediktor.mediktorui.activity.ProfileActivity;
import com.zenrolia.mediktor.mediktorui.activity.ProfileEditActivity;
import com.zenrolia.mediktor.lib.libconfig.MediktorConfig;
import com.zenrolia.mediktor.server.MediktorServer;

import android.content.Intent;
import android.widget.EditText;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import quatavel.controller.RFMessageBus;

/** The symptom checker's screens from new MediktorApp(application, config), as DkvApp makes it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MediktorAppTest {

    MediktorServer server;
    MediktorApp app;

    @Before
    public void setUp() throws Exception {
        server = new MediktorServer();
        server.specialties.put("CARD", "Cardiology");
        server.texts.put("aceptar", "Vale");
        System.setProperty("mediktor.ws.url", server.url());
        MediktorConfig config = new MediktorConfig();
        config.wsUsr = "user";
        config.wsPwd = "pwd";
        app = new MediktorApp(RuntimeEnvironment.getApplication(), config);
        app.getServerInfo().setLanguage("es_ES");
        app.getServerInfo().saveToFile();
    }

    @After
    public void tearDown() throws Exception {
        // Stopped off the main thread: a reply being dispatched holds the peer and waits for the main looper.
        Thread stop = new Thread(() -> app.getPeerConnection().stopMediktorPeerConnection());
        stop.start();
        while (stop.isAlive()) {
            ShadowLooper.idleMainLooper();
            stop.join(20);
        }
        OpenHelperManager.releaseHelper();
        MediktorCoreApp.instances.clear();
        RFMessageBus.instance = new RFMessageBus();
        System.clearProperty("mediktor.ws.url");
        server.close();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void fullSync() throws Exception {
        assertSame(app, MediktorApp.getInstance());
        SpecialtyBO specialties = MediktorCoreApp.getBO(SpecialtyBO.class);
        app.doFullSync();
        await(() -> specialties.getAllSpecialtys().size() == 1 && app.getServerInfo().getExternUserId() != null
                && "Vale".equals(MediktorCoreApp.getText("aceptar")));
        await(() -> server.received.contains("sessionHistory"));
        assertEquals("Cardiology", specialties.getSpecialtyById("CARD").getDescription());
    }

    /** Signs in as the account's extern user, as MainFragment.startLogin does. */
    String signIn(String username, String password) throws Exception {
        ServerInfoVO info = app.getServerInfo();
        info.setNewUsername(username);
        info.setNewPasswordAndHashIt(password);
        info.saveToFile();
        MediktorCoreApp.getBO(ConfigurationBO.class).doLogin(info);
        await(app::isAuthenticatedUser);
        await(() -> app.getExternUser() != null);
        return app.getExternUserId();
    }

    @Test
    public void signInShowsAndEditsTheProfileAndAddsAPatient() throws Exception {
        server.accounts.put("ana@example.com", "secret");
        server.accounts.put("pau@example.com", "other");
        server.profiles.put("EU-ana@example.com", new JSONObject().put("name", "Ana").put("sex", "FEMALE"));
        String id = signIn("ana@example.com", "secret");
        assertEquals("EU-ana@example.com", id);

        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.INTENT_PARAM_USERID, id)).setup();
        assertEquals("Ana", profile.get().tvSpecFullName.getText().toString());
        profile.pause().stop().destroy();

        ActivityController<ProfileEditActivity> edit = Robolectric.buildActivity(ProfileEditActivity.class).setup();
        edit.get().fragment.etProfileEditName.setText("Ana Maria");
        edit.get().onBackPressed();
        await(() -> "Ana Maria".equals(server.profiles.get(id).optString("name")));
        edit.pause().stop().destroy();

        AddPatientActivity add = Robolectric.buildActivity(AddPatientActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_mail)).setText("pau@example.com");
        add.getSupportFragmentManager().getFragments().get(0).onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_patients_icon));
        await(() -> server.patients.containsKey(id));
        assertEquals("pau@example.com", server.patients.get(id).get(0).getString("destinationExternUserUsername"));
    }
}
