package com.quasatix.dkv;

import com.example.challenges.server.ChallengeServer;
import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.raldavex.ivs_core.server.IvsServer;
import com.zenrolia.mediktor.server.MediktorServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): starts the stand-in servers (the app's backends, health indicators, challenges,
 * symptom checker), launches the manifest's launcher activity in
 * the application the manifest names, signs in at the login screen as the sign-in page would (its
 * redirect carries a code from the stand-in server) and prints what each screen shows until Home, then opens
 * the personal data from the side menu and prints them.
 * Not a test (its name keeps it out of the test run); run it with
 * {@code mvn -B -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false [-Ddkv.user=U -Ddkv.password=P -Ddkv.name=N]}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    DkvStandInServer server;
    IvsServer ivs;
    ChallengeServer challenges;
    MediktorServer mediktor;

    @After
    public void stopServers() throws Exception {
        server.stop();
        ivs.close();
        challenges.stop();
        mediktor.close();
    }

    @Test
    public void run() throws Exception {
        server = AppStart.server();
        ivs = new IvsServer();
        ivs.data = server;
        System.setProperty("dkv.ivs.url", ivs.url());
        challenges = new ChallengeServer().start();
        System.setProperty("dkv.challenges.url", challenges.url());
        mediktor = new MediktorServer();
        System.setProperty("mediktor.ws.url", mediktor.url());
        // DkvApp synchronised the symptom checker at its start, before the stand-in was up: again, now against it
        ((DkvApp) RuntimeEnvironment.getApplication()).mediktorApp.doFullSync();
        String user = System.getProperty("dkv.user", "ana");
        String password = System.getProperty("dkv.password", "secret");
        if (!"ana".equals(user)) {
            server.addUser(user, password, 1002, 5002, System.getProperty("dkv.name", user));
        }
        String[][] services = {{"Familiares", "Familia"}, {"CSALUD", "Carpeta de salud"}, {"DIARIO", "Diario de salud"},
                {"CUADRO", "Cuadro médico"}, {"COACH", "Coach"}, {"RETOS", "Retos"}};
        for (String[] s : services) {
            server.addProfileResource(user, s[0], s[1], true);
        }
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        HomeActivity home = (HomeActivity) AppStart.toHome(server, user, password, true);
        System.out.println("-- side menu: " + home.getString(R.string.menu_personaldata));
        StartJobsTest.menu(home, R.string.menu_personaldata);
        AppStart.print(home);
    }
}
