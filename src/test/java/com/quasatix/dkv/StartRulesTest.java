/*
 * Runs the app's start and its error paths under Robolectric against a DkvStandInServer that
 * AppStart.server() gives each test afresh and that is stopped after it. Each test first shapes
 * the server: app version, expired access tokens, a path that fails once, extra users or profile
 * entries. It then drives the splash, login or Home screens, waits with AppStart.pump, and asserts
 * on what is shown, the token and session stored in the PreferenceManager singleton, and the next
 * activity started. StartJobsTest, FamilyAndHealthFolderTest and AppStart supply the shared steps.
 */
package com.quasatix.dkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.activity.SplashActivity;
import com.quasatix.dkv.ui.fragment.PersonalDataEditFragment;
import com.quasatix.dkv.ui.fragment.PersonalDataUserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the start rests on: version check, fingerprint, token refresh, refused sign-in, server errors. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    DkvStandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        // Every test begins with user ana holding the granted CSALUD resource; the tests that add
        // a user or screen build on top of it.
        server.addProfileResource("ana", "CSALUD", "Carpeta de salud", true);
    }

    @After
    public void stop() {
        // Stopping here lets the next test's start() bring up a new server with only its own
        // setup.
        server.stop();
    }

    @Test
    public void newerVersionInTheStoreIsOfferedAndLaterGoesOnToLogin() throws Exception {
        // Offering an update for "1.2.0", as asserted below, shows the splash treats that store
        // version as newer than its own.
        server.setAppVersion("1.2.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.pump(1500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.splash_version_text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No activity started within 300 ms shows the splash holds the start at the dialog until
        // the user answers.
        assertNull(AppStart.nextStarted(300));
        // The negative button is the "later" choice; only after it does the start go on, reaching
        // login within 3000 ms.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("LoginActivity", screen(AppStart.nextStarted(3000)));
    }

    @Test
    public void fingerprintSignInWithoutEnrolledFingerprintGoesToLogin() throws Exception {
        // Fingerprint sign-in is switched on in stored preferences, but the Robolectric device has
        // no fingerprint enrolled, so the launch has to fall back to the login screen.
        PreferenceManager.getInstance().setBoolean("fingerprint_activated", true);
        assertEquals("LoginActivity", StartJobsTest.launch());
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestRepeated() throws Exception {
        HomeActivity home = StartJobsTest.home(server);
        StartJobsTest.menu(home, R.string.menu_personaldata);
        ((PersonalDataUserFragment) home.getChilds().getOneFragment(2004)).bEdit.performClick();
        AppStart.pump(1500);
        PersonalDataEditFragment edit = (PersonalDataEditFragment) home.getChilds().getOneFragment(2014);
        String before = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class).getAccesToken();
        // Tokens expire only after the edit screen has loaded, so the save request is the first
        // call to meet the expired token.
        server.expireAccessTokens();
        edit.et_name.setText("Anabel");
        edit.b_save.performClick();
        AppStart.pump(2000);
        assertEquals("Anabel", server.user("ana").get("name").getAsString());
        assertNotEquals(before, PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class).getAccesToken());
        // No activity started means the refresh did not end the session by sending the user back
        // to login.
        assertNull(AppStart.nextStarted(300));
    }

    @Test
    public void accessTokenExpiredAsPersonalDataOpensIsRefreshedWithoutSigningOut() throws Exception {
        HomeActivity home = StartJobsTest.home(server);
        server.expireAccessTokens();
        StartJobsTest.menu(home, R.string.menu_personaldata);
        AppStart.pump(2000);
        assertNull(AppStart.nextStarted(300));
        assertEquals("Ana García López", ((PersonalDataUserFragment) home.getChilds().getOneFragment(2004)).tvName.getText().toString());
    }

    @Test
    public void refusedSignInStaysAtLoginWithoutSession() throws Exception {
        // The wrong password "mal" makes toHome return null; the toast is the app's message when
        // no auth state arrived, and no session flag is stored.
        assertNull(AppStart.toHome(server, "ana", "mal", false));
        assertEquals("El objeto AuthState recibido es nulo", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getInstance().getBoolean("active_sesion"));
    }

    @Test
    public void serverErrorOnTheUsersDataLeavesPersonalDataEmpty() throws Exception {
        HomeActivity home = StartJobsTest.home(server);
        // Only the next request to the users path fails with 500; the screen 2004 still opens, its
        // name stays empty and nothing is started.
        server.failNext(500, "/qcmas/users/api/v1/users");
        StartJobsTest.menu(home, R.string.menu_personaldata);
        assertEquals(2004, home.actualFragmentId);
        assertEquals("", ((PersonalDataUserFragment) home.getChilds().getOneFragment(2004)).tvName.getText().toString());
        assertNull(AppStart.nextStarted(500));
    }

    @Test
    public void aFailedQuestionnaireCheckGoesOnToHome() throws Exception {
        server.addUser("eva", "clave", 1002, 5002, "Eva");
        server.addProfileResource("eva", "CSALUD", "Carpeta de salud", true);
        server.failNext(500, "/qcmas/surveys/api/v1/InitialQuestionaryCompleted");
        // The questionnaire check fails, yet Home still opens on fragment 2001 instead of stopping
        // the start.
        assertEquals(2001, ((HomeActivity) AppStart.toHome(server, "eva", "clave", false)).actualFragmentId);
    }

    @Test
    public void aServerIconOutsideTheAppsListOpensItsScreenAndEmptyCellsStayHidden() throws Exception {
        // A profile screen entry whose target is "2010"; clicking its icon must open fragment
        // 2010.
        server.addProfileScreen("ana", "ACERCA", "Acerca de", "2010");
        HomeActivity home = StartJobsTest.home(server);
        assertFalse(home.findViewById(R.id.main_three).isShown()); // the row holds two icons
        FamilyAndHealthFolderTest.click(home, "Acerca de");
        assertEquals(2010, home.actualFragmentId);
    }

    static String screen(Intent intent) {
        // Greedy ".*\\." strips everything up to the last dot, e.g. ".ui.activity.LoginActivity"
        // becomes "LoginActivity"; a null intent throws, so call it only where a start is
        // expected.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
