/*
 * Runs the challenge list and detail activities under Robolectric against a local ChallengeServer,
 * whose URL goes into the dkv.challenges.url system property before each test. Loading happens off
 * the main thread, so waitUntil keeps idling the main looper and polling a condition for up to ten
 * seconds. Tests seed challenge state on the server, open the list, tap rows, start the detail
 * from the intent the list asked for and feed its result back, then check both the screens and
 * what the server recorded. One test first signs in through the app's start and home screens,
 * using a second server from AppStart.
 */
package com.example.challenges;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.challenges.feature.challenge.views.ChallengeDetailView;
import com.example.challenges.feature.challenge.views.PersonRankingView;
import com.example.challenges.feature.challenge.views.activities.ChallengeActivity;
import com.example.challenges.feature.challenge.views.activities.DetailChallengeActivity;
import com.example.challenges.feature.challenge.views.fragments.MyAchievementsFragment;
import com.example.challenges.feature.challenge.views.viewmodels.ChallengeViewModel;
import com.example.challenges.server.ChallengeServer;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.AppStart;
import com.quasatix.dkv.CoachAndSupportJobsTest;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.server.DkvStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The challenges screens, started as the app's home starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {
    /**
     * Fixed time used to mark a challenge as signed up or achieved on the server; a real sign-up
     * writes the current time in this same pattern.
     */
    private static final String WHEN = "2024-01-01 10:00:00";
    private ChallengeServer server;
    private DkvStandInServer dkv;

    @Before
    public void start() throws Exception {
        // The URL is set before any activity is built, so the app is pointed at this server from
        // its first request.
        server = new ChallengeServer().start();
        System.setProperty("dkv.challenges.url", server.url());
        // Preferences are initialised here because the activities and the sign-in test read them.
        PreferenceManager.init(RuntimeEnvironment.getApplication(), "preferences_dkv_qc");
    }

    @After
    public void stop() {
        // stopKoin clears the global dependency container so that the next test's activities can
        // start it again.
        GlobalContextKt.stopKoin();
        server.stop();
        // dkv is only set by the sign-in test.
        if (dkv != null) dkv.stop();
        // The property is reset so that no later test keeps the address of a stopped server.
        System.setProperty("dkv.challenges.url", "http://127.0.0.1:9/");
    }

    /**
     * Each pass idles the main looper first, so results posted by background work are delivered
     * before the condition is checked, then sleeps 20 ms; after 10 seconds it throws an
     * AssertionError naming what.
     */
    private static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private ChallengeActivity openChallenges() {
        Context app = RuntimeEnvironment.getApplication();
        ChallengeActivity activity = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(app, ChallengeActivity.class)).setup().get();
        // Opening counts as done once the view model's loading value is TRUE; the tests that
        // follow rely on the lists being filled by then.
        waitUntil("the challenges", () -> Boolean.TRUE.equals(activity.getChallengeViewModel().getLoading().getValue()));
        return activity;
    }

    private static String text(android.app.Activity a, int id) {
        TextView v = a.findViewById(id);
        // Gives null when the view is absent, so waitUntil conditions can poll a screen that is
        // not built yet.
        return v == null ? null : v.getText().toString();
    }

    /** Lays the list out and gives the titles of its rows. */
    private static List<String> titles(RecyclerView rv) {
        // Robolectric does not lay the list out by itself; measuring and laying out at 1000 by
        // 4000 makes the RecyclerView bind rows, and only rows that fit become children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.titleChallenge)).getText().toString());
        }
        return titles;
    }

    private static void tapRow(android.app.Activity a, int list, int row) {
        RecyclerView rv = a.findViewById(list);
        // Called for its layout step, so that getChildAt(row) exists before the click.
        titles(rv);
        rv.getChildAt(row).performClick();
    }

    /** Opens the detail screen the list asked for, as the system would. */
    private static DetailChallengeActivity openRequestedDetail(ChallengeActivity from) {
        // The list starts the detail for a result with request code 1; Robolectric does not start
        // it, so the test builds it from that intent.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        return Robolectric.buildActivity(DetailChallengeActivity.class, started.intent).setup().get();
    }

    private static Fragment shownFragment(DetailChallengeActivity detail) {
        NavHostFragment host = (NavHostFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_challenge_nav_host_fragment);
        // The detail shows its pages inside a NavHostFragment, whose child manager's primary
        // navigation fragment is the page on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void listShowsSuggestedAndActiveChallenges() {
        // With 102 signed up it is listed among the active ones, leaving 101 as the only suggested
        // challenge.
        server.challenge("102").signedUpOn = WHEN;
        ChallengeActivity activity = openChallenges();
        assertEquals(Arrays.asList("10.000 pasos"), titles(activity.findViewById(R.id.rvChallenge)));
        assertEquals(Arrays.asList("Bebe agua"), titles(activity.findViewById(R.id.rvMyChallenge)));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void detailOfASuggestedChallenge() {
        ChallengeActivity activity = openChallenges();
        // With nothing signed up both are suggested, 10.000 pasos first and Bebe agua second, so
        // row 1 is Bebe agua.
        tapRow(activity, R.id.rvChallenge, 1);
        DetailChallengeActivity detail = openRequestedDetail(activity);
        waitUntil("the detail", () -> "Bebe agua".equals(text(detail, R.id.titleChallenge)));
        assertEquals("Bebe 2 litros de agua", text(detail, R.id.tvDescription));
        assertEquals("2", text(detail, R.id.tvChallenge));
        assertEquals("litros", text(detail, R.id.tvLabelChallenge));
        assertEquals("10", text(detail, R.id.tvPoints));
    }

    @Test
    public void signUpMovesTheChallengeAmongTheActiveOnes() {
        ChallengeActivity activity = openChallenges();
        tapRow(activity, R.id.rvChallenge, 0);
        DetailChallengeActivity detail = openRequestedDetail(activity);
        waitUntil("the detail", () -> "10.000 pasos".equals(text(detail, R.id.titleChallenge)));
        detail.findViewById(R.id.btnSingUp).performClick();
        // A successful sign-up finishes the detail.
        waitUntil("the sign-up", detail::isFinishing);
        // The server records the sign-up time as yyyy-MM-dd HH:mm:ss.
        assertTrue(server.challenge("101").signedUpOn.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // The detail hands its result back to the list, which reloads.
        shadowOf(activity).receiveResult(new Intent(activity, DetailChallengeActivity.class),
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // After the reload 101 is active and 102 is suggested again.
        waitUntil("the reloaded list", () -> titles(activity.findViewById(R.id.rvMyChallenge)).equals(Arrays.asList("10.000 pasos")));
        assertEquals(Arrays.asList("Bebe agua"), titles(activity.findViewById(R.id.rvChallenge)));
    }

    @Test
    public void updatingIndicatorsShowsTheProgress() throws Exception {
        server.challenge("101").signedUpOn = WHEN;
        ChallengeActivity activity = openChallenges();
        tapRow(activity, R.id.rvMyChallenge, 0);
        DetailChallengeActivity detail = openRequestedDetail(activity);
        waitUntil("the detail", () -> "10.000 pasos".equals(text(detail, R.id.titleChallenge)));
        // No connected device: the card to type the value in is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cardIndicator).getVisibility());
        ((EditText) detail.findViewById(R.id.etIndicator)).setText("4000");
        // Sends the typed value 4000 as the new progress.
        detail.findViewById(R.id.btUpdateIndicator).performClick();
        Fragment fragment = shownFragment(detail);
        // The page keeps what it shows in a private challengeDetail field, read by reflection to
        // get the percentage.
        Field shown = fragment.getClass().getDeclaredField("challengeDetail");
        shown.setAccessible(true);
        // 4000 must give 40 percent, that is 4000 out of a 10000 goal.
        waitUntil("the new progress", () -> {
            try {
                ChallengeDetailView d = (ChallengeDetailView) shown.get(fragment);
                return d != null && Integer.valueOf(40).equals(d.getPercentage());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The server stores the raw value, not the percentage.
        assertEquals(4000, server.challenge("101").progress);
    }

    @Test
    public void achievementsShowTheAchievedChallengesAndPoints() {
        server.challenge("101").signedUpOn = WHEN;
        server.challenge("101").achievedOn = WHEN;
        // Signed up and achieved, so 101 counts among the achievements.
        assertOneAchievementShown(achievementsPage(openChallenges()).requireView());
    }

    @Test
    public void achievementsStayShownWhenTheirViewIsBuiltAgain() {
        server.challenge("101").signedUpOn = WHEN;
        server.challenge("101").achievedOn = WHEN;
        ChallengeActivity activity = openChallenges();
        Fragment page = achievementsPage(activity);
        // The page's view is destroyed and built again while the view model's data stays the same.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // commitNow runs the detach and attach at once, so the view destroyed by detach is built
        // again before requireView is called.
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertOneAchievementShown(page.requireView());
    }

    private static Fragment achievementsPage(ChallengeActivity activity) {
        Fragment page = null;
        // Keeps the last MyAchievementsFragment found; null if there is none, which fails later at
        // requireView.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAchievementsFragment) page = f;
        }
        return page;
    }

    /** Challenge 101 achieved: its points, a count of one and its title in the list. */
    private static void assertOneAchievementShown(View page) {
        // 50 points for 101 and a count of one achieved challenge.
        assertEquals("50", ((TextView) page.findViewById(R.id.tvPoints)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tvChallenge)).getText().toString());
        assertEquals(Arrays.asList("10.000 pasos"), titles(page.findViewById(R.id.rvChallengeAchieved)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rankingPlacesTheUserByPoints() throws Exception {
        server.challenge("101").signedUpOn = WHEN;
        server.challenge("101").achievedOn = WHEN;
        ChallengeActivity activity = openChallenges();
        List<String> names = new ArrayList<>();
        List<Boolean> me = new ArrayList<>();
        // The view model's ranking LiveData (its getter shares the JVM name of the getRanking() request).
        Field field = ChallengeViewModel.class.getDeclaredField("ranking");
        field.setAccessible(true);
        // The LiveData value is read directly without observing; it must already be set by the
        // time the list has loaded.
        for (PersonRankingView p : ((MutableLiveData<List<PersonRankingView>>) field.get(activity.getChallengeViewModel())).getValue()) {
            names.add(p.getName());
            me.add(p.isCurrentPerson());
        }
        // The order is the server's ranking, and isCurrentPerson is true only for the user's own
        // row.
        assertEquals(Arrays.asList("Ana", "Yo", "Luis"), names);
        assertEquals(Arrays.asList(false, true, false), me);
    }

    @Test
    public void serverErrorReachesTheScreen() {
        // failing makes the server answer with errors; the screen must show the generic pop-up
        // text and hide the progress.
        server.failing = true;
        ChallengeActivity activity = openChallenges();
        waitUntil("the pop-up", () -> "Se ha producido un error.".equals(text(activity, R.id.tv_text)));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void offlineNothingIsRequested() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, which the app treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ChallengeActivity activity = openChallenges();
        waitUntil("the pop-up", () -> text(activity, R.id.tv_text) != null);
        // Any pop-up will do; what counts is that no request reached the server.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void refusedSignUpShowsTheServerMessage() throws Exception {
        // Signed in from the launcher: the app's token and its error table are stored, Home's icon opens the list.
        dkv = AppStart.server();
        // Adds a RETOS resource to ana's profile so that Home shows the Retos entry clicked below.
        dkv.addProfileResource("ana", "RETOS", "Retos", true);
        Activity home = AppStart.toHome(dkv, "ana", "secret", false);
        CoachAndSupportJobsTest.clickText(home.getWindow().getDecorView(), "Retos");
        // Builds the list from the intent Home started when Retos was clicked.
        ChallengeActivity activity = Robolectric.buildActivity(ChallengeActivity.class, AppStart.nextStarted(2000)).setup().get();
        waitUntil("the challenges", () -> Boolean.TRUE.equals(activity.getChallengeViewModel().getLoading().getValue()));
        tapRow(activity, R.id.rvChallenge, 0);
        DetailChallengeActivity detail = openRequestedDetail(activity);
        waitUntil("the detail", () -> "10.000 pasos".equals(text(detail, R.id.titleChallenge)));
        // Marked as signed up only after the detail has loaded, so the sign-up request that
        // follows is refused.
        server.challenge("101").signedUpOn = WHEN;
        detail.findViewById(R.id.btnSingUp).performClick();
        // The refusal's message shows in the pop-up and the detail stays open.
        waitUntil("the pop-up", () -> "Ya estás apuntado a este reto".equals(text(detail, R.id.tv_text)));
        assertFalse(detail.isFinishing());
        String token = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken.class).getAccesToken();
        // The HashSet collapses repeats, so every request must have carried the stored token as
        // the same Bearer authorization.
        assertEquals(Collections.singleton("Bearer " + token), new HashSet<>(server.authorizations));
    }
}
