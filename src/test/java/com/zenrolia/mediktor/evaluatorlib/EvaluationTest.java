package com.zenrolia.mediktor.evaluatorlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenrolia.mediktor.evaluatorlib.view.activity.AutoReplaceActivity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.SessionSummaryV2Activity;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.AutoReplaceFragment;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.MediktorCoreTest;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.libconfig.MediktorConfig;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.server.MediktorServer;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * An evaluation through the evaluator's screens against the stand-in server: type a symptom, pick the
 * suggestion, continue (newSession), answer the next statement yes (answerStatement), and the session
 * comes back with its conclusions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // makes its own MediktorApp
public class EvaluationTest {

    MediktorServer server;
    MediktorApp app;

    @Before
    public void setUp() throws Exception {
        server = new MediktorServer();
        server.statements.put("ST1", "Fever");
        server.statements.put("ST2", "Cough");
        server.statements.put("ST3", "Rash");
        server.conclusionNames.put("FLU", "Flu");
        server.conclusions.put("FLU", new LinkedHashSet<>(Arrays.asList("ST1", "ST2")));
        System.setProperty("mediktor.ws.url", server.url());
        MediktorConfig config = new MediktorConfig();
        config.wsUsr = "user";
        config.wsPwd = "pwd";
        app = new MediktorApp(RuntimeEnvironment.getApplication(), config);
        app.getServerInfo().setLanguage("es_ES");
        // The first sync is sent before any screen shows, so it arms the app's 10 s background timer,
        // which the first screen then stops.
        app.doFullSync();
        await(() -> server.received.size() >= 10);
    }

    @After
    public void tearDown() throws Exception {
        MediktorCoreTest.release(app, server);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void tap(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void symptomToConclusions() throws Exception {
        AutoReplaceActivity typing = Robolectric.buildActivity(AutoReplaceActivity.class).setup().get();
        AutoReplaceFragment fragment = typing.fragment;
        fragment.frameEtHowDoYouFeel.setText("fe");
        await(() -> fragment.mRecyclerView.getChildCount() > 0 && server.received.contains("textAutocomplete"));
        View suggestion = fragment.mRecyclerView.getChildAt(0).findViewById(R.id.rl_auto_complete_item);
        tap(suggestion, MotionEvent.ACTION_DOWN);
        tap(suggestion, MotionEvent.ACTION_UP);
        await(() -> fragment.frameEtHowDoYouFeel.getText().toString().startsWith("fever"));

        fragment.btContinue.performClick();
        // The answer is parsed on the connection's thread: wait for its last part, the next statement.
        await(() -> fragment.currentSession.getSessionId() != null && fragment.currentSession.getNextStatement() != null
                && fragment.currentSession.getNextStatement().getDescription() != null);
        SessionVO session = fragment.currentSession;
        assertEquals("fever", session.getReason());
        assertEquals("Cough", session.getNextStatement().getDescription());

        // The next statement answered yes, as StatementFragment answers it (SessionBO.doAnswerStatement).
        session.setStatementAnswer(session.getNextStatement(), StatementResponseEnum.YES);
        MediktorCoreApp.getBO(SessionBO.class).doAnswerStatement(session);
        await(() -> session.getPhase() == 1 && session.getSessionConclusions() != null
                && session.getSessionConclusions().getSessionConclusions().size() > 0);
        SessionConclusionVO first = session.getSessionConclusions().getSessionConclusions().get(0);
        assertEquals("FLU", first.getConclusionId());
        assertEquals(100, first.getPercentage());
        assertEquals("YES", server.sessions.get("S1").get("ST2"));

        Intent summary = new Intent(RuntimeEnvironment.getApplication(), SessionSummaryV2Activity.class)
                .putExtra("currentSession", session.toJsonString()).putExtra("feedback", true);
        SessionSummaryV2Activity conclusions = Robolectric.buildActivity(SessionSummaryV2Activity.class, summary).setup().get();
        await(() -> conclusions.fragment.sessionAdapter.getItemCount() > 0);
    }
}
