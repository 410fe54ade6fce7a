package com.quasatix.dkv;

import com.quasatix.dkv.server.DkvStandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): starts the stand-in servers, launches the manifest's launcher activity in
 * the application the manifest names, signs in at the login screen as the sign-in page would (its
 * redirect carries a code from the stand-in server) and prints what each screen shows until Home.
 * Not a test (its name keeps it out of the test run); run it with
 * {@code mvn -B -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false [-Ddkv.user=U -Ddkv.password=P -Ddkv.name=N]}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    DkvStandInServer server;

    @After
    public void stopServers() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        server = AppStart.server();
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
        AppStart.toHome(server, user, password, true);
    }
}
