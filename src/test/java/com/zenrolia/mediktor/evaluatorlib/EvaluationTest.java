package com.zenrolia.mediktor.evaluatorlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrolia.mediktor.evaluatorlib.view.activity.AutoReplaceActivity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.SessionSummaryV2Activity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.StatementActivity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.ValidationActivity;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.MultiImageAdapter;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.MultiImageViewHolders;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.AutoReplaceFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.MultiImageAnswerStatementInputFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.MultiTextAnswerStatementInputFragment;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.MediktorCoreTest;
import com.zenrolia.mediktor.lib.enums.QuestionType;
import com.zenrolia.mediktor.lib.libconfig.MediktorConfig;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;


/**
 * Evaluations through the evaluator's screens against the stand-in server, each screen starting the next:
 * AutoReplaceActivity (type a symptom, continue: newSession), ValidationActivity when the reason named
 * statements, StatementActivity (Yes: answerStatement), SessionSummaryV2Activity with the conclusions.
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
        server.texts.put("error_web_services", "Service unavailable");
        System.setProperty("mediktor.ws.url", server.url());
        MediktorConfig config = new MediktorConfig();
        config.wsUsr = "user";
        config.wsPwd = "pwd";
        app = new MediktorApp(RuntimeEnvironment.getApplication(), config);
        app.getHelper().getWritableDatabase(); // first open here: see MediktorCoreTest.setUp
        app.getServerInfo().setLanguage("es_ES");
        // The first sync is sent before any screen shows, so it arms the app's 10 s background timer,
        // which the first screen then stops.
        app.doFullSync();
        await(() -> server.received.size() >= 10 && "Service unavailable".equals(MediktorCoreApp.getText("error_web_services")));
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

    /** The next screen the app started, once it has been started, built and shown. */
    static <A extends android.app.Activity> A next(Class<A> screen) throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Types the reason in AutoReplaceActivity and continues. */
    AutoReplaceFragment type(String reason, boolean pickSuggestion) throws Exception {
        AutoReplaceFragment fragment = Robolectric.buildActivity(AutoReplaceActivity.class).setup().get().fragment;
        fragment.frameEtHowDoYouFeel.setText(reason);
        if (pickSuggestion) {
            await(() -> fragment.mRecyclerView.getChildCount() > 0 && server.received.contains("textAutocomplete"));
            View suggestion = fragment.mRecyclerView.getChildAt(0).findViewById(R.id.rl_auto_complete_item);
            tap(suggestion, MotionEvent.ACTION_DOWN);
            tap(suggestion, MotionEvent.ACTION_UP);
            await(() -> fragment.frameEtHowDoYouFeel.getText().toString().startsWith("fever"));
        }
        fragment.btContinue.performClick();
        return fragment;
    }

    /** Clicks StatementActivity's Yes once the screen shows the statement. */
    static void yes(StatementActivity screen, String statement) throws InterruptedException {
        await(() -> screen.statementFragment.answerStatementQuestionViewFragment.txtPregunta != null
                && statement.contentEquals(screen.statementFragment.answerStatementQuestionViewFragment.txtPregunta.getText()));
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btnNewSi).performClick();
    }

    @Test
    public void symptomValidatedThenAnsweredToConclusions() throws Exception {
        AutoReplaceFragment typing = type("fe", true);
        assertEquals("fever", typing.currentSession.getReason());

        // The reason named Fever: the validation screen lists it with the recommended statement, Cough.
        ValidationActivity validation = next(ValidationActivity.class);
        assertEquals(2, validation.fragment.adapter.getItemCount());
        // Fever answered no on its row: the server now recommends the other statements, Cough and Rash.
        validation.fragment.lvValidation.getChildAt(0).findViewById(R.id.vNoButton).performClick();
        await(() -> validation.fragment.adapter.getItemCount() == 3);
        assertEquals("NO", server.sessions.get("S1").get("ST1"));
        validation.findViewById(R.id.btContinue).performClick();

        StatementActivity statements = next(StatementActivity.class);
        yes(statements, "Cough");
        SessionSummaryV2Activity summary = next(SessionSummaryV2Activity.class);
        assertEquals("YES", server.sessions.get("S1").get("ST2"));
        await(() -> summary.fragment.sessionAdapter.getItemCount() > 0);
        SessionConclusionVO first = summary.fragment.currentSession.getSessionConclusions().getSessionConclusions().get(0);
        assertEquals("FLU", first.getConclusionId());
        assertEquals(50, first.getPercentage());
    }

    @Test
    public void unrecognisedReasonGoesToStatementsWhereAFailedAnswerShowsTheError() throws Exception {
        type("headache", false);
        StatementActivity statements = next(StatementActivity.class);

        server.failing.put("answerStatement", "ME500");
        yes(statements, "Fever");
        // MediktorApp's alert shows the error text of the failed request.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Service unavailable".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertTrue(!statements.isFinishing());

        // Answered again: the next statement comes on the same screen.
        server.failing.clear();
        yes(statements, "Fever");
        yes(statements, "Cough");
        next(SessionSummaryV2Activity.class);
    }

    /** A multi-answer statement whose minimum is 0 is answered with nothing selected. */
    @Test
    public void multiAnswerWithMinimumZeroIsAnsweredWithNoSelection() {
        MultiTextAnswerStatementInputFragment input = new MultiTextAnswerStatementInputFragment();
        input.statement = new StatementVO("M1");
        input.statement.multiAnswerMinCount = 0;
        input.initData();
        input.statementWasAnsweredWith(input.statementResponses);
        assertNotNull(input.responseForStatementMessage.statementResponses);
    }

    /** An image statement's grid: one answer per response, A to C, each with an image; A has a description. */
    MultiImageAdapter imageGrid(StatementVO main, StatementResponseEnum... responses) {
        main.questionType = QuestionType.MULTI_IMAGE.getValue();
        for (int i = 0; i < responses.length; i++) {
            StatementVO answer = new StatementVO("ABC".substring(i, i + 1));
            answer.images = Arrays.asList("img?id=" + i);
            answer.hasDescriptionExtended = i == 0;
            main.innerStatementList.add(new StatementResponseVO(answer, responses[i]));
        }
        return app.getNewInstance(MultiImageAdapter.class, new Object[]{RuntimeEnvironment.getApplication(),
                new MultiImageAnswerStatementInputFragment(), main.innerStatementList, main});
    }

    /** A holder that showed A's info button and is reused for B, which has no description. */
    @Test
    public void reusedImageHolderHidesTheInfoButtonOfAnAnswerWithoutDescription() {
        MultiImageAdapter grid = imageGrid(new StatementVO("M1"), null, null);
        MultiImageViewHolders holder = grid.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        grid.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.infobutton.getVisibility());
        grid.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.infobutton.getVisibility());
    }

    /** At a limit of 2, a holder dimmed for the unselected C is reused for the selected A. */
    @Test
    public void reusedImageHolderShowsASelectedAnswerUndimmedAtTheLimit() {
        StatementVO main = new StatementVO("M1");
        main.multiAnswerMaxCount = 2;
        MultiImageAdapter grid = imageGrid(main, StatementResponseEnum.YES, StatementResponseEnum.YES, StatementResponseEnum.NO);
        MultiImageViewHolders holder = grid.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        grid.onBindViewHolder(holder, 2);
        assertEquals(0.5f, holder.relative.getAlpha(), 0);
        grid.onBindViewHolder(holder, 0);
        assertEquals(1.0f, holder.relative.getAlpha(), 0);
    }
}
