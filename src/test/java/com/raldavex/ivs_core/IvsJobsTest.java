/*
 * Runs the indicator use cases, resolved by class from a Koin holding only coreModules, against an
 * IvsServer that each test gets fresh. Each use case is invoked synchronously and returns
 * Either<Failure, T>. ok unwraps the Right value or fails the test with the Left failure, and some
 * checks then read the server's recorded state directly. The last two tests exercise
 * IndicatorsVpAdapter and QuestionaryAdapter without the server.
 */
package com.raldavex.ivs_core;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import arrow.core.Either;
import com.ml.preference.PreferenceManager;
import com.raldavex.ivs.ui.custom_views.IndicatorsVpAdapter;
import com.raldavex.ivs.ui.indicators.adapters.QuestionaryAdapter;
import com.raldavex.ivs_core.data.network.mappers.Domain2ApiMappersKt;
import com.raldavex.ivs_core.data.network.model.*;
import com.raldavex.ivs_core.di.IvsCoreModuleKt;
import com.raldavex.ivs_core.domain.Failure;
import com.raldavex.ivs_core.domain.model.*;
import com.raldavex.ivs_core.domain.usecase.*;
import com.raldavex.ivs_core.server.IvsServer;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

/** The indicators jobs through the use cases as coreModules wires them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class IvsJobsTest {
    /**
     * The Bearer prefix is already included; the use cases receive it as is.
     */
    private static final String TOKEN = "Bearer t";
    private IvsServer server;
    private Koin koin;

    @Before
    public void setUp() throws Exception {
        server = new IvsServer();
        System.setProperty("dkv.ivs.url", server.url());
        Map<String, String> m = new HashMap<>(); // the properties DkvApp hands to Koin
        m.put("API_URL", "https://api.example/");
        m.put("H_CONTENT_TYPE_APPLICATION_JSON", "Content-Type: application/json");
        m.put("H_ACCEPT_CHARSET_UTF_8", "Accept-Charset: utf-8");
        m.put("H_ACCEPT_LANGUAGE", "Accept-Language:es");
        m.put("H_BRAND_DKV", "BRAND: COVID");
        m.put("HL_CLIENT_ID", "client");
        // KoinApplication.create() builds a Koin that is not started globally, so use() resolves
        // from this instance.
        koin = KoinApplication.create().properties(m).modules(IvsCoreModuleKt.getCoreModules()).getKoin();
    }

    @After
    public void tearDown() {
        server.close();
        System.setProperty("dkv.ivs.url", "http://127.0.0.1:9/");
    }

    /**
     * Converts the Java class to a Kotlin KClass for Koin's get, with no qualifier and no
     * parameters.
     */
    private <T> T use(Class<T> c) {
        return koin.get(JvmClassMappingKt.getKotlinClass(c), null, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T ok(Either<Failure, T> e) {
        // A Left fails the test with the Failure in the message, so a failed call shows its cause.
        if (e instanceof Either.Left) throw new AssertionError("failed: " + ((Either.Left<Failure>) e).getA());
        return ((Either.Right<T>) e).getB();
    }

    /**
     * Builds a reply to the question's first answer option, using the same value for both value
     * fields.
     */
    private static ApiQuestionayResponse answer(Question q, String value) {
        QuestionAnswer a = q.getAnswers().get(0);
        return new ApiQuestionayResponse(q.getCode(), q.getStatement(), a.getCode(), a.getType(), value, value, a.getLabel());
    }

    @Test
    public void scoreAndIndicatorsByDimension() {
        Ivs ivs = ok(use(GetIvs.class).invoke(TOKEN));
        assertEquals(67, ivs.getVersion()); // two of the three indicators lie in their healthy range
        assertEquals(3, ivs.getIndicators().size());
        // Dimension id "1" is Physical, whose indicators come back in the order WEIGHT, STEPS.
        IndicatorsDimension dimension = ok(use(GetIndicatorsByDimension.class).invoke(new ParamsIndicatorsByDimension(TOKEN, "1")));
        assertEquals("Physical", dimension.getName());
        assertEquals("WEIGHT", dimension.getIndicators().get(0).getIndicator().getCode());
        assertEquals("STEPS", dimension.getIndicators().get(1).getIndicator().getCode());
        assertEquals(2, dimension.getIndicators().size());
    }

    @Test
    public void indicatorDetailWithChartValues() {
        IndicatorDetail detail = ok(use(GetIndicatorDetail.class).invoke(new GetIndicatorDetail.Params(TOKEN, "WEIGHT")));
        IndicatorChartView chart = Domain2ApiMappersKt.toIndicatorChartView(detail);
        assertEquals("Weight", chart.getName());
        assertEquals("72", chart.getValue());
        assertEquals("Q_WEIGHT", chart.getCodeSurvey());
        assertEquals(72f, chart.getRecords().get(0).getValues().get(0).getAverage(), 0f);
        // Range index 1 is the Healthy range, which starts at 50.
        assertEquals("Healthy", chart.getRanges().get(1).getRangeName());
        assertEquals(50f, chart.getRanges().get(1).getRangeMin(), 0f);
    }

    @Test
    public void markAndUnmarkFavourite() {
        ok(use(PostFavIndicator.class).invoke(new PostFavIndicator.Params(TOKEN, new ApiIndicatorRequest("SLEEP"))));
        FavIndicators marked = ok(use(GetFavIndicators.class).invoke(TOKEN));
        assertEquals(1, marked.getFavorites().size());
        assertEquals("SLEEP", marked.getFavorites().get(0).getCode());
        // The marked favourite comes back highlighted.
        assertTrue(marked.getFavorites().get(0).getHighlighted());
        ok(use(DeleteFavIndicator.class).invoke(new DeleteFavIndicator.Params(TOKEN, "SLEEP")));
        FavIndicators unmarked = ok(use(GetFavIndicators.class).invoke(TOKEN));
        assertTrue(unmarked.getFavorites().isEmpty());
        // With no favourites left, the server returns three suggested indicators, and the third is
        // not highlighted.
        assertEquals(3, unmarked.getSuggested().size());
        assertFalse(unmarked.getSuggested().get(2).getHighlighted());
    }

    @Test
    public void answerAndSendQuestionary() {
        Questionary q = ok(use(GetQuestionary.class).invoke(new GetQuestionary.Params(TOKEN, "Q_WEIGHT")));
        QuestionAnswer a = q.getQuestions().get(0).getAnswers().get(0);
        // The answer's bounds, 30 to 250, are the range the detail screen enforces in
        // IvsScreensTest.
        assertEquals("30", a.getMin());
        assertEquals("250", a.getMax());
        // The survey code comes from the fetched questionary; the single answer sent is 85.
        QuestionaryResponse response = new QuestionaryResponse(q.getSurveyCode(), null, new ArrayList<>(singletonList(answer(q.getQuestions().get(0), "85"))));
        ok(use(SendQuestionary.class).invoke(new SendQuestionary.Params(TOKEN, response)));
        IndicatorDetail detail = ok(use(GetIndicatorDetail.class).invoke(new GetIndicatorDetail.Params(TOKEN, "WEIGHT")));
        // The tag now carries the newly answered value, and a second record has been added next to
        // the original one.
        assertEquals("85", detail.getTag());
        assertEquals(2, detail.getRecords().size());
        assertEquals(33, ok(use(GetIvs.class).invoke(TOKEN)).getVersion()); // 85 kg leaves the healthy range
    }

    @Test
    public void firstQuestionary() {
        // The initial questionary starts out uncompleted on a fresh server.
        assertFalse(ok(use(CheckInitialQuestionaryCompleted.class).invoke(TOKEN)));
        Questionary q = ok(use(GetInitialQuestionary.class).invoke(TOKEN));
        QuestionaryResponse response = new QuestionaryResponse("C_INICIAL", null,
                new ArrayList<>(singletonList(answer(q.getQuestions().get(0), "9000"))));
        ok(use(SendInitialQuestionary.class).invoke(new SendInitialQuestionary.Params(TOKEN, response)));
        assertTrue(ok(use(CheckInitialQuestionaryCompleted.class).invoke(TOKEN)));
        assertEquals(100, ok(use(GetIvs.class).invoke(TOKEN)).getVersion()); // 9000 steps enter the healthy range
    }

    @Test
    public void recordActivity() {
        // Records activity id 2 with a duration of "30".
        ok(use(AddActivity.class).invoke(new AddActivity.Params(TOKEN, new ApiAddActivityRequest(2, "30"))));
        Activities activities = ok(use(GetActivities.class).invoke(new GetActivities.Params(TOKEN)));
        assertEquals(1, activities.getPerformedActivities().size());
        // Activity id 2 is listed as Swim, and the duration comes back as sent.
        assertEquals("Swim", activities.getPerformedActivities().get(0).getName());
        assertEquals("30", activities.getPerformedActivities().get(0).getDuration());
        assertEquals(2, activities.getAvailableActivities().size());
    }

    @Test
    public void fillHowAmI() {
        ok(use(PutPersonalData.class).invoke(new ParamsUpdatePersonalData(TOKEN,
                new ApiPersonalDataIndicatorRequest(singletonList(new ApiUpdateOption("BLOOD_GROUP", "A+"))))));
        // One ALLERGY entry is sent; the server stores it under a generated id, which is read back
        // below.
        ok(use(SendPersonalAndHistoryData.class).invoke(new SendPersonalAndHistoryData.Params(TOKEN,
                new PersonalAndHistoryData("ALLERGY", new ArrayList<>(singletonList(new Dictionary("POLLEN", "2019")))))));
        assertEquals("A+", server.personalData.get("BLOOD_GROUP"));
        // Takes the id of the entry that was just stored, because the delete use case needs it.
        int id = server.medicalHistory.keySet().iterator().next();
        ok(use(DeleteMedicalHistory.class).invoke(new ParamsDeleteMedicalHistory(TOKEN, id)));
        assertTrue(server.medicalHistory.isEmpty());
    }

    @Test
    public void openDocument() {
        Document document = new Document();
        // expiry and number identify the document on the server; 1 and 10 name the stored PDF.
        document.expiry = "1";
        document.number = "10";
        DocumentDetail detail = ok(use(GetDocument.class).invoke(new GetDocument.Params(TOKEN, document)));
        assertEquals("pdf", detail.getDocumentExtension());
        // The decoded bytes must start with the PDF header.
        assertTrue(new String(Base64.getDecoder().decode(detail.getDocumentBase64())).startsWith("%PDF"));
    }

    @Test
    public void serverKoAndUnreachableServerAreFailures() {
        PreferenceManager.init(RuntimeEnvironment.getApplication(), "test");
        // Stores an error catalogue that maps code 404 to a message; the lookup of document 99
        // relies on it.
        PreferenceManager.getInstance().setJSON("preferences_errors", new com.google.gson.JsonParser().parse(
                "{'result':'OK','returnValue':{'success':{'code_error':[{'code':'404','lang':[{'message':'Not found'}]}]}}}"));
        Document document = new Document();
        document.expiry = "1";
        // The server has no document 99, so the lookup fails and is expected as a GenericFailure.
        document.number = "99";
        Either<Failure, DocumentDetail> missing = use(GetDocument.class).invoke(new GetDocument.Params(TOKEN, document));
        assertTrue(((Either.Left<Failure>) missing).getA() instanceof Failure.GenericFailure);
        server.close();
        // With the server closed, the call is expected to come back as a Left whose failure has a
        // message.
        Either<Failure, Ivs> unreachable = use(GetIvs.class).invoke(TOKEN);
        assertNotNull(((Either.Left<Failure>) unreachable).getA().getMessage());
    }

    @Test
    public void dimensionPageReboundKeepsOneMargin() {
        // Binding the same page holder twice must leave exactly one item decoration on its grid,
        // rather than one added per bind.
        IndicatorsVpAdapter adapter = new IndicatorsVpAdapter(indicator -> { });
        adapter.submitList(singletonList(new IndicatorsDimension("Physical", "", new ArrayList<>())));
        IndicatorsVpAdapter.ViewHolder page = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(page, 0);
        adapter.onBindViewHolder(page, 0);
        assertEquals(1, page.getBinding().gridIndicators.getItemDecorationCount());
    }

    @Test
    public void shorterQuestionListReportsRemovedRows() {
        QuestionaryAdapter adapter = new QuestionaryAdapter();
        int[] removed = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] = positionStart;
                removed[1] = itemCount;
            }
        });
        // A single question instance is reused, because only the list sizes matter here.
        Question q = new Question("1", "Q", "1", "Weight?", "0", null, "0", null, Collections.emptyList());
        adapter.setCollection(Arrays.asList(q, q, q));
        adapter.setCollection(singletonList(q));
        // Going from three rows to one must be reported as a removal starting at position 1 with a
        // count of 2.
        assertArrayEquals(new int[]{1, 2}, removed);
    }
}
