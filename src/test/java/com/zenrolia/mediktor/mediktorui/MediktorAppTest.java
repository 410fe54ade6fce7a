/*
 * Drives the app's screens and business objects under Robolectric against an in-process server
 * whose maps (accounts, profiles, groups, notices, failing, held) the tests fill before acting.
 * setUp builds the app with web-service credentials, opens its database and saves Spanish server
 * info; tearDown passes app and server to a shared release helper. Many tests sign in through
 * signIn, build an activity with setup(), poll with await until asynchronous replies land, assert,
 * then drive the controller to destroy. The server's received list records which operations
 * arrived, so tests check both what was sent and what never was.
 */
package com.zenrolia.mediktor.mediktorui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.MediktorCoreTest;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.PaymentBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.RTCSignalBO;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListResponse;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDetailActivity;
import com.zenrolia.mediktor.mediktorui.adapter.LoadMoreViewHolder;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistDetailValuationsAdapter;
import com.zenrolia.mediktor.mediktorui.control.NumberTextWatcherForHundred;
import com.zenrolia.mediktor.mediktorui.activity.EvaluationsActivity;
import com.zenrolia.mediktor.mediktorui.activity.NotificationsActivity;
import com.zenrolia.mediktor.mediktorui.fragment.NotificationFragment;
import com.zenrolia.mediktor.mediktorui.activity.SingleSectionActivity;
import com.zenrolia.mediktor.mediktorui.activity.SpecialistDetailActivity;
import com.zenrolia.mediktor.mediktorui.fragment.AddPatientFragment;
import com.zenrolia.mediktor.mediktorui.fragment.ConclusionDetailFragment;
import com.zenrolia.mediktor.mediktorui.fragment.EvaluationsFragment;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.mediktorui.activity.AddPatientActivity;
import com.zenrolia.mediktor.mediktorui.activity.ProfileActivity;
import com.zenrolia.mediktor.mediktorui.activity.ProfileEditActivity;
import com.zenrolia.mediktor.lib.libconfig.MediktorConfig;
import com.zenrolia.mediktor.mediktorui.activity.VideoConfActivity;
import com.zenrolia.mediktor.mediktorui.activity.UserLoginActivity;
import com.zenrolia.mediktor.mediktorui.fragment.UserLoginFragment;
import com.zenrolia.mediktor.server.MediktorServer;
import com.zenrolia.mediktor.server.RtcCallPage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;


/** The symptom checker's screens from new MediktorApp(application, config), as DkvApp makes it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // makes its own MediktorApp
public class MediktorAppTest {

    /**
     * Recreated in setUp for every test, so map contents and the received log never carry over
     * between tests.
     */
    MediktorServer server;
    MediktorApp app;

    @Before
    public void setUp() throws Exception {
        server = new MediktorServer();
        // Seeds one specialty and one translated text; fullSync waits for exactly these to come
        // back through a sync.
        server.specialties.put("CARD", "Cardiology");
        server.texts.put("aceptar", "Vale");
        // Points the web-service URL property at this test's server; it is set before the app is
        // constructed.
        System.setProperty("mediktor.ws.url", server.url());
        MediktorConfig config = new MediktorConfig();
        config.wsUsr = "user";
        config.wsPwd = "pwd";
        // The app is built by hand on Robolectric's plain Application, which the class-level
        // @Config selects instead of a declared one.
        app = new MediktorApp(RuntimeEnvironment.getApplication(), config);
        app.getHelper().getWritableDatabase(); // first open here: see MediktorCoreTest.setUp
        // Language is set and written to file before any test runs, so every request starts from
        // saved server info.
        app.getServerInfo().setLanguage("es_ES");
        app.getServerInfo().saveToFile();
    }

    @After
    public void tearDown() throws Exception {
        // Releases both together through the shared helper, so each test ends with app and server
        // shut down.
        MediktorCoreTest.release(app, server);
    }

    /**
     * Delegates to the shared polling helper; callers pass lambdas that re-read live state on
     * every check rather than a captured value.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        MediktorCoreTest.await(condition);
    }

    @Test
    public void fullSync() throws Exception {
        // The constructor in setUp must have registered this object as the singleton, since
        // business objects are fetched statically below.
        assertSame(app, MediktorApp.getInstance());
        SpecialtyBO specialties = MediktorCoreApp.getBO(SpecialtyBO.class);
        app.doFullSync();
        // The size of 1 matches the single CARD specialty seeded in setUp; the text check proves
        // translations were downloaded, not just specialties.
        await(() -> specialties.getAllSpecialtys().size() == 1 && app.getServerInfo().getExternUserId() != null
                && "Vale".equals(MediktorCoreApp.getText("aceptar")));
        // Checked in its own await, so the session history request may arrive after the first
        // condition already holds.
        await(() -> server.received.contains("sessionHistory"));
        // The description comes from the server's specialty map, seeded as Cardiology for CARD.
        assertEquals("Cardiology", specialties.getSpecialtyById("CARD").getDescription());
    }

    /** Signs in as the account's extern user, as MainFragment.startLogin does. */
    String signIn(String username, String password) throws Exception {
        ServerInfoVO info = app.getServerInfo();
        info.setNewUsername(username);
        // The password is hashed into the info object; the info is saved before doLogin so stored
        // credentials match what login sends.
        info.setNewPasswordAndHashIt(password);
        info.saveToFile();
        MediktorCoreApp.getBO(ConfigurationBO.class).doLogin(info);
        // Authentication and the loaded extern user are awaited separately, because the flag can
        // be set before the user record is loaded.
        await(app::isAuthenticatedUser);
        await(() -> app.getExternUser() != null);
        // The server in these tests builds ids as "EU-" plus the username, as the assertion that
        // follows the first call shows.
        return app.getExternUserId();
    }

    @Test
    public void signInShowsAndEditsTheProfileAndAddsAPatient() throws Exception {
        // A second account exists only so it can be added as a patient by email at the end.
        server.accounts.put("ana@example.com", "secret");
        server.accounts.put("pau@example.com", "other");
        // Keyed by the id the server will hand out for the first account, so the profile screen
        // finds this record.
        server.profiles.put("EU-ana@example.com", new JSONObject().put("name", "Ana").put("sex", "FEMALE"));
        String id = signIn("ana@example.com", "secret");
        assertEquals("EU-ana@example.com", id);

        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.INTENT_PARAM_USERID, id)).setup();
        assertEquals("Ana", profile.get().tvSpecFullName.getText().toString());
        // Each screen is driven to destroy before the next is built, so only one activity is live
        // at a time.
        profile.pause().stop().destroy();

        ActivityController<ProfileEditActivity> edit = Robolectric.buildActivity(ProfileEditActivity.class).setup();
        edit.get().fragment.etProfileEditName.setText("Ana Maria");
        // Pressing back is what sends the edit; the await then polls the server's copy of the
        // profile until the new name arrives.
        edit.get().onBackPressed();
        await(() -> "Ana Maria".equals(server.profiles.get(id).optString("name")));
        edit.pause().stop().destroy();

        AddPatientActivity add = Robolectric.buildActivity(AddPatientActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_mail)).setText("pau@example.com");
        // Selecting the add icon on the first hosted fragment sends the request built from the
        // email field.
        add.getSupportFragmentManager().getFragments().get(0).onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_patients_icon));
        // The server files patients under the requesting user's id, not the patient's.
        await(() -> server.patients.containsKey(id));
        // The first request in that list must name the second account as destination.
        assertEquals("pau@example.com", server.patients.get(id).get(0).getString("destinationExternUserUsername"));
    }

    @Test
    public void tappingAnotherProfilesCardEditsThatProfile() throws Exception {
        server.accounts.put("ana@example.com", "secret");
        signIn("ana@example.com", "secret");
        ActivityController<EvaluationsActivity> host = Robolectric.buildActivity(EvaluationsActivity.class).setup();
        // Inflated with the host activity's context, so a click on the card starts its activity
        // through that host, where the shadow records it.
        com.zenrolia.mediktor.mediktorui.adapter.ProfilesItemViewHolder card = new com.zenrolia.mediktor.mediktorui.adapter.ProfilesItemViewHolder(
                android.view.LayoutInflater.from(host.get()).inflate(R.layout.profiles_item, null));
        // The item is set directly, without an adapter bind, so only the click handler is
        // exercised.
        card.currentItem = new ExternUserVO();
        card.currentItem.setExternUserId("EU9"); // a relative of hers
        card.rootView.performClick();
        // The extra must carry the tapped card's id, not the signed-in user's own id.
        assertEquals("EU9", shadowOf(host.get()).getNextStartedActivity().getStringExtra(ProfileActivity.INTENT_PARAM_USERID));
        host.pause().stop().destroy();
    }

    @Test
    public void sessionsListAndAConclusionsDetail() throws Exception {
        server.statements.put("ST1", "Fever");
        server.conclusionNames.put("FLU", "Flu");
        // Links statement ST1 to conclusion FLU, whose display name is Flu; openFluDetail later
        // waits for that name.
        server.conclusions.put("FLU", new LinkedHashSet<>(Arrays.asList("ST1")));
        SessionVO session = new SessionVO();
        session.setReason("Fever");
        MediktorCoreApp.getBO(SessionBO.class).doNewSession(session);
        // doNewSession fills the session id asynchronously; the list is opened only once the
        // server has created the session.
        await(() -> session.getSessionId() != null);

        ActivityController<EvaluationsActivity> list = Robolectric.buildActivity(EvaluationsActivity.class).setup();
        EvaluationsFragment evaluations = (EvaluationsFragment) list.get().getSupportFragmentManager().getFragments().get(0);
        // The adapter fills asynchronously, so rows are awaited before they are scanned.
        await(() -> evaluations.adapter.getItemCount() > 0);
        boolean listed = false;
        // Scans every row rather than assuming where the new session lands in the list.
        for (int i = 0; i < evaluations.adapter.getItemCount(); i++) listed |= session.getSessionId().equals(evaluations.adapter.getSessionID(i));
        assertTrue(listed);
        await(() -> evaluations.recyclerView.getChildCount() > 0); // the list lays out its rows
        list.pause().stop().destroy();

        ActivityController<ConclusionDetailActivity> detail = openFluDetail();
        ConclusionDetailFragment fragment = (ConclusionDetailFragment) detail.get().getSupportFragmentManager().getFragments().get(0);
        detail.pause().stop().destroy();
    }

    @Test
    public void specialistsListAndASpecialistsDetail() throws Exception {
        // DR1 is a partner, online and active, while EU9 is not a partner; the section list below
        // expects only DR1, one item out of two profiles.
        server.profiles.put("DR1", new JSONObject().put("externUserId", "DR1").put("name", "Marta").put("fullName", "Dr. Marta Puig")
                .put("isPartner", true).put("isOnline", true).put("isActive", true).put("lastEdited", 2L));
        server.profiles.put("EU9", new JSONObject().put("externUserId", "EU9").put("name", "Joan").put("isPartner", false));
        // A full sync is needed so the CARD specialty exists locally before its section screen
        // opens.
        app.doFullSync();
        await(() -> MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById("CARD") != null);

        ActivityController<SingleSectionActivity> section = Robolectric.buildActivity(SingleSectionActivity.class,
                new Intent().putExtra("sectionID", "CARD")).setup();
        // Items stay null until the first load, so the null test comes before the size test.
        await(() -> section.get().lvSpecialistAdapter.items != null && section.get().lvSpecialistAdapter.items.size() == 1);
        assertEquals("DR1", section.get().lvSpecialistAdapter.items.get(0).getExternUserId());
        section.pause().stop().destroy();

        ActivityController<SpecialistDetailActivity> detail = Robolectric.buildActivity(SpecialistDetailActivity.class,
                new Intent().putExtra(SpecialistDetailActivity.INTENT_PARAM_USERID, "DR1")).setup();
        // contentEquals is used because getText returns a CharSequence, not a String.
        await(() -> "Dr. Marta Puig".contentEquals(detail.get().tvSpecFullName.getText()));
        detail.pause().stop().destroy();
    }

    @Test
    public void ticketPurchaseEndsUnpaid() throws Exception {
        server.accounts.put("ana@example.com", "secret");
        signIn("ana@example.com", "secret");
        ActivityController<EvaluationsActivity> host = Robolectric.buildActivity(EvaluationsActivity.class).setup();
        // Starts the purchase of one SERVICE_TICKET with the host activity as the billing context.
        MediktorCoreApp.getBO(PaymentBO.class).doStartPaymentProcess("SERVICE_TICKET", 1, host.get());
        // Runs tasks posted to the main looper so the purchase flow gets as far as it can before
        // the checks.
        ShadowLooper.idleMainLooper();
        // The billing stand-in offers no product and confirms nothing: the server is never asked to grant a ticket.
        assertTrue(!server.received.contains("paymentCheck"));
        Integer tickets = app.getExternUser().getTickets();
        // A user with no tickets may hold null or zero; both count as unpaid.
        assertTrue(tickets == null || tickets == 0);
        host.pause().stop().destroy();
    }

    @Test
    public void addPatientRefusesAnEmptyEmail() throws Exception {
        server.accounts.put("ana@example.com", "secret");
        signIn("ana@example.com", "secret");
        ActivityController<AddPatientActivity> add = Robolectric.buildActivity(AddPatientActivity.class).setup();
        AddPatientFragment fragment = (AddPatientFragment) add.get().getSupportFragmentManager().getFragments().get(0);
        // The email field is left untouched, so the add action runs with an empty address.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_patients_icon));
        // Runs posted main-looper work before the error state of the email layout is read.
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.tilyRegisterEmail.isErrorEnabled());
        // Gives any background request time to reach the server before asserting that the add
        // request was never received.
        Thread.sleep(300);
        assertTrue(!server.received.contains("externUserExternUser"));
        add.pause().stop().destroy();
    }

    @Test
    public void notificationsOfTheSignedInUser() throws Exception {
        server.accounts.put("ana@example.com", "secret");
        String id = signIn("ana@example.com", "secret");
        // Notices are keyed by the user id, known only after sign-in, so this is put after signIn
        // and before the screen opens.
        server.notices.put(id, Arrays.asList(new JSONObject().put("messageId", "M1").put("sourceId", "DR1").put("lastEdited", 5L)
                .put("deliveryDate", System.currentTimeMillis()).put("type", "HTML_BODY").put("title", "Your report is ready").put("body", "<p>Ready</p>")));
        ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class).setup();
        NotificationFragment fragment = (NotificationFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        // The adapter is null until the fragment's first load, so it is null-checked before its
        // item count.
        await(() -> fragment.lvNotificationAdapter != null && fragment.lvNotificationAdapter.items.size() == 1);
        assertEquals("Your report is ready", fragment.lvNotificationAdapter.items.get(0).getTitle());
        screen.pause().stop().destroy();
    }

    /** Opens the detail screen of the conclusion FLU and waits for its title, "Flu". */
    private ActivityController<ConclusionDetailActivity> openFluDetail() throws InterruptedException {
        ConclusionVO flu = new ConclusionVO();
        flu.setConclusionId("FLU");
        // Gives the conclusion an empty, non-null image list before it is passed as the
        // serializable "conclusion" extra.
        flu.setImages(new java.util.ArrayList<>());
        ActivityController<ConclusionDetailActivity> detail = Robolectric.buildActivity(ConclusionDetailActivity.class,
                new Intent().putExtra("conclusion", flu)).setup();
        ConclusionDetailFragment fragment = (ConclusionDetailFragment) detail.get().getSupportFragmentManager().getFragments().get(0);
        // The title comes from the server's conclusionNames, so callers must seed FLU as Flu first
        // or this wait never holds.
        await(() -> "Flu".contentEquals(fragment.descriptionTitle.getText()));
        return detail;
    }

    /** Signs ana in with an open video-call group G1 (product 5) with the doctor DR1; returns her id. */
    private String signInWithAVideoCallGroupG1() throws Exception {
        server.accounts.put("ana@example.com", "secret");
        server.profiles.put("DR1", new JSONObject().put("externUserId", "DR1").put("name", "Marta").put("fullName", "Dr. Marta Puig")
                .put("isPartner", true).put("isOnline", true).put("isActive", true).put("lastEdited", 2L));
        // Profiles are put before signIn so the doctor record is present on the server from the
        // first sync on.
        String id = signIn("ana@example.com", "secret");
        // The group is keyed by the signed-in id, so it can only be put after signIn returns; both
        // members reference G1 and carry the same lastEdited.
        server.groups.put(id, Arrays.asList(new JSONObject().put("externUserGroupId", "G1").put("lastEdited", 3L).put("groupStatus", 0)
                .put("productId", "5").put("externUserGroupMembers", new JSONArray()
                        .put(new JSONObject().put("externUserGroupId", "G1").put("externUserId", id).put("userRole", 3).put("lastEdited", 3L))
                        .put(new JSONObject().put("externUserGroupId", "G1").put("externUserId", "DR1").put("userRole", 2).put("lastEdited", 3L)))));
        return id;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void videoCallScreenOpensOnTheRtcStandIn() throws Exception {
        // An open video-call group (product 5) with the doctor, whose last signal is the call picked up.
        String id = signInWithAVideoCallGroupG1();
        // A signal notice from DR1 for group G1, whose JSON body carries the pick_up operation the
        // sync must store.
        server.notices.put(id, Arrays.asList(new JSONObject().put("messageId", "M1").put("sourceId", "DR1").put("groupId", "G1").put("type", "RTC_SIGNAL")
                .put("lastEdited", 4L).put("deliveryDate", System.currentTimeMillis()).put("body", "{\"operation\":\"pick_up\"}")));
        // Try-with-resources closes the call page server even when an assertion fails.
        try (RtcCallPage rtc = new RtcCallPage()) {
            // Set before the sync so the call screen loads its page from this server.
            System.setProperty("mediktor.api.url", rtc.url());
            app.doFullSync();
            // Also waits for a role other than OBSERVER, which shows G1 was stored together with
            // this user's own membership.
            await(() -> MediktorCoreApp.getBO(RTCSignalBO.class).getLastMessageOfType("pick_up") != null
                    && MediktorCoreApp.getBO(ExternUserBO.class).getUserById("DR1") != null
                    && MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById("G1") != null // with its members
                    && MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById("G1").getMyRole() != GroupMemberRole.OBSERVER);
            // As MediktorApp opens the call once it is picked up: the screen signs in again for a fresh token and loads the call page.
            app.setInCallandProcces(true);
            // The app itself started the call screen, so the intent is taken from the
            // application's shadow and reused to build the activity.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<VideoConfActivity> call = Robolectric.buildActivity(VideoConfActivity.class, started).setup();
            await(() -> shadowOf(call.get().webView).getLastLoadedUrl() != null);
            // Expected URL is the page base plus /rtc/index.html with externUserID as the id,
            // tokenauth as "T-" plus the id, peer DR1 and rol USER; for an id EU-x the token is
            // T-EU-x.
            assertEquals(rtc.url() + "/rtc/index.html?externUserID=" + id + "&tokenauth=T-" + id + "&peer=DR1&rol=USER",
                    shadowOf(call.get().webView).getLastLoadedUrl());
            // WebView leaves its frame (getHeight) to the browser engine, absent here: its measured height must fit below the hang-up button.
            int room = ((View) call.get().webView.getParent()).getHeight() - call.get().btHangUp.getBottom();
            // The message carries both numbers, so a failure shows how far the web view overshoots
            // its room.
            assertTrue("web view " + call.get().webView.getMeasuredHeight() + " high, room " + room, call.get().webView.getMeasuredHeight() > 0 && call.get().webView.getMeasuredHeight() <= room);
            call.pause().stop().destroy();
        }
    }

    @Test
    public void relationsSyncAgainAfterAFailedSync() throws Exception {
        server.accounts.put("ana@example.com", "secret");
        signIn("ana@example.com", "secret");
        ExternUserBO users = MediktorCoreApp.getBO(ExternUserBO.class);
        // Waits out the relation sync that sign-in started, so the baseline count is taken when no
        // request is in flight.
        await(() -> !users.syncRunning);
        int sent = Collections.frequency(server.received, "externUserExternUserList");
        // From here the server answers that operation with the error code ME500.
        server.failing.put("externUserExternUserList", "ME500");
        users.doSyncRelations();
        // The pending response is captured right after the call, so the await below watches this
        // very sync reach its error.
        ExternUserListResponse failed = users.currentSync;
        await(failed::hasError);
        // Removed before retrying, so the following request succeeds normally.
        server.failing.remove("externUserExternUserList");
        // Once the failed reply is in, a new sync goes out again instead of only being queued.
        await(() -> {
            // The sync is re-requested on every poll; the count must grow by two, the failed
            // request plus at least one more, e.g. from 1 to 3.
            users.doSyncRelations();
            return Collections.frequency(server.received, "externUserExternUserList") >= sent + 2;
        });
    }

    @Test
    public void signInRefusesAnEmptyPassword() throws Exception {
        server.accounts.put("ana@example.com", "secret");
        ActivityController<UserLoginActivity> login = Robolectric.buildActivity(UserLoginActivity.class).setup();
        UserLoginFragment fragment = (UserLoginFragment) login.get().getSupportFragmentManager().getFragments().get(0);
        fragment.etUserLoginEmail.setText("ana@example.com");
        fragment.lyUserloginLogin.performClick(); // no password yet
        fragment.etUserLoginPassword.setText("secret");
        fragment.lyUserloginLogin.performClick();
        await(app::isAuthenticatedUser);
        // Exactly one login request shows the first click, made with no password, sent nothing.
        assertEquals(1, java.util.Collections.frequency(server.received, "login"));
        login.pause().stop().destroy();
    }

    @Test
    public void aConclusionsExtendedDescriptionWithoutABraceIsShown() throws Exception {
        server.conclusionNames.put("FLU", "Flu");
        ActivityController<ConclusionDetailActivity> detail = openFluDetail();
        ConclusionDetailFragment fragment = (ConclusionDetailFragment) detail.get().getSupportFragmentManager().getFragments().get(0);
        // Marks the extended description present and sets HTML text, then updateData rebinds the
        // views from the changed conclusion.
        fragment.conclusion.hasDescriptionExtended = true;
        fragment.conclusion.setDescriptionExtended("<p>A viral infection</p>");
        fragment.updateData();
        // Only the start is checked: the visible text must begin with the content, with the
        // paragraph tags not shown.
        assertTrue(fragment.descriptionText.getText().toString().startsWith("A viral infection"));
        detail.pause().stop().destroy();
    }

    @Test
    public void enterInTheDictionarySearchOpensTheFirstResultsConclusion() {
        // No sign-in here; the host only supplies a context and records started activities.
        ActivityController<EvaluationsActivity> host = Robolectric.buildActivity(EvaluationsActivity.class).setup();
        ConclusionVO flu = new ConclusionVO();
        flu.setConclusionId("FLU");
        com.zenrolia.mediktor.lib.model.vo.ConclusionSearchResultVO result = new com.zenrolia.mediktor.lib.model.vo.ConclusionSearchResultVO();
        result.setStatement(flu);
        com.zenrolia.mediktor.lib.model.vl.GenericVL results = new com.zenrolia.mediktor.lib.model.vl.GenericVL();
        results.add(result);
        com.zenrolia.mediktor.mediktorui.adapter.GlosarySearchFragmentListAdapter adapter = new com.zenrolia.mediktor.mediktorui.adapter.GlosarySearchFragmentListAdapter(host.get());
        adapter.setItems(results);
        // clickFirst opens the first result's statement as the "conclusion" extra.
        adapter.clickFirst();
        Object shown = shadowOf(host.get()).getNextStartedActivity().getSerializableExtra("conclusion");
        assertEquals("FLU", ((ConclusionVO) shown).getConclusionId());

        // with no result yet, Enter in the search field opens nothing
        com.zenrolia.mediktor.mediktorui.fragment.GlosarySearchFragment search = new com.zenrolia.mediktor.mediktorui.fragment.GlosarySearchFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the key event
        // is sent.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        search.frameEtHowDoYouFeel.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // getNextStartedActivity consumed the earlier intent, so null here means Enter started
        // nothing new.
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        host.pause().stop().destroy();
    }

    @Test
    public void valuationsLoadMoreRowBoundAgainAsksForTheNextPageOnce() throws Exception {
        // The server holds replies to valuationList, so the next page never arrives while the row
        // is bound twice.
        server.held.add("valuationList");
        ExternUserVO doctor = new ExternUserVO();
        doctor.setExternUserId("DR1");
        SpecialistDetailValuationsAdapter adapter = new SpecialistDetailValuationsAdapter(doctor);
        adapter.externUserValuations.lastOperationSize = 10; // a full first page of 10
        LoadMoreViewHolder loadMore = new LoadMoreViewHolder(new View(RuntimeEnvironment.getApplication()));
        // Binding the load-more row asks for the next page.
        adapter.onBindViewHolder(loadMore, 0);
        adapter.onBindViewHolder(loadMore, 0); // scrolled back into view before that page arrived
        // An offset of 10 is one step of the 10-item page; a second request would have moved it
        // further.
        assertEquals(10, adapter.externUserValuations.getOffset().intValue());
    }

    @Test
    public void hundredsFieldKeepsTheDigitsAfterALeadingPoint() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new NumberTextWatcherForHundred(field));
        // Typed text starting with a point gains a leading zero and keeps its digit: ".5" becomes
        // "0.5".
        field.setText(".5");
        assertEquals("0.5", field.getText().toString());
    }

    @Test
    public void ownProfileOfAUserWhoTurnedPartnerGetsTheProductsPage() throws Exception {
        server.accounts.put("ana@example.com", "secret");
        String id = signIn("ana@example.com", "secret");
        server.profiles.get(id).put("isPartner", true); // the app still has her as a patient
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.INTENT_PARAM_USERID, id)).setup();
        // Three pages are expected once the server's profile reports her as a partner.
        await(() -> profile.get().adapter.getCount() == 3);
        profile.get().vpSpecialistData.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // The pager stays on index 2, the third page, which shows that page exists.
        assertEquals(2, profile.get().vpSpecialistData.getCurrentItem());
        profile.pause().stop().destroy();
    }

    @Test
    public void conclusionPagesWithoutASummaryShowTheSpecialistsSecond() throws Exception {
        com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO conclusions = new com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO();
        conclusions.getSessionConclusions().add(new com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO());
        com.zenrolia.mediktor.lib.model.vl.ExternUserVL cardiologists = new com.zenrolia.mediktor.lib.model.vl.ExternUserVL();
        cardiologists.add(new com.zenrolia.mediktor.lib.model.vo.ExternUserVO());
        // One conclusion, no summary list, and a single specialty CARD with one specialist.
        conclusions.setSessionCategorySessionExternUserListMap(new java.util.HashMap<>(java.util.Collections.singletonMap("CARD", cardiologists)));
        SessionVO session = new SessionVO();
        session.setSessionConclusions(conclusions);
        ActivityController<androidx.fragment.app.FragmentActivity> host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        com.zenrolia.mediktor.mediktorui.adapter.SessionConclusionPagerAdapter pages =
                new com.zenrolia.mediktor.mediktorui.adapter.SessionConclusionPagerAdapter(host.get().getSupportFragmentManager());
        pages.setSession(session);
        // With no summary, two pages are expected, the second being the specialists by category.
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(1) instanceof com.zenrolia.mediktor.mediktorui.fragment.SessionConclusionExternUserByCategoryListFragment);
        host.pause().stop().destroy();
    }

    @Test
    public void viewingMoreDiseasesKeepsTheSessionsConclusions() throws Exception {
        com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO conclusions = new com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO();
        for (int i = 0; i < 3; i++) conclusions.getSessionConclusions().add(new com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO());
        com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL summary = new com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL();
        summary.add(conclusions.getSessionConclusions().get(0));
        // Three conclusions, of which the summary holds only the first.
        conclusions.setSummarySessionConclusionList(summary);
        SessionVO session = new SessionVO();
        session.setSessionConclusions(conclusions);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        com.zenrolia.mediktor.mediktorui.adapter.DiseasesSummaryBannerViewHolder banner = new com.zenrolia.mediktor.mediktorui.adapter.DiseasesSummaryBannerViewHolder(
                android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_diseases, parent, false));
        banner.setAdapter(session);
        banner.rlDiseases.performClick(); // view more
        // Viewing more must not cut the session's list down to the summary.
        assertEquals(3, session.getSessionConclusions().getSessionConclusions().size());
        banner.setAdapter(session); // the summary binds its banner again
        assertEquals(View.VISIBLE, banner.rvDiseasesLessSignificant.getVisibility());
        // The less significant list shows the 2 conclusions left over: 3 in all minus 1 in the
        // summary.
        assertEquals(2, banner.adapter2.getItemCount());
    }

    @Test
    public void aSessionsConclusionWithAnOriginIsShownInItsRow() {
        com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO conclusions = new com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO();
        com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO flu = new com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO();
        flu.description = "Flu";
        flu.setOrigin(1);
        conclusions.getSessionConclusions().add(flu);
        SessionVO session = new SessionVO();
        session.setSessionConclusions(conclusions);
        com.zenrolia.mediktor.mediktorui.adapter.ConclusionAdapter adapter = new com.zenrolia.mediktor.mediktorui.adapter.ConclusionAdapter(session);
        com.zenrolia.mediktor.mediktorui.adapter.PrediagnosticViewHolder row = (com.zenrolia.mediktor.mediktorui.adapter.PrediagnosticViewHolder)
                adapter.onCreateViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), com.zenrolia.mediktor.mediktorui.adapter.ConclusionAdapter.VIEWTYP_PREDIAG);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Flu", row.nombre.getText().toString());
    }

    @Test
    public void waitRoomAsksForTheMicrophoneOnceTheCameraIsGrantedInSettings() throws Exception {
        String id = signInWithAVideoCallGroupG1();
        app.doFullSync();
        await(() -> MediktorCoreApp.getBO(ExternUserBO.class).getUserById("DR1") != null
                && MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById("G1") != null
                && !MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById("G1").getMembersOtherThanMe().isEmpty());
        ActivityController<com.zenrolia.mediktor.mediktorui.activity.WaitRoomActivity> room = Robolectric.buildActivity(
                com.zenrolia.mediktor.mediktorui.activity.WaitRoomActivity.class, new Intent().putExtra("externUserGroupId", "G1")).setup();
        // On opening, the wait room's first request is the camera one, VID_PERM.
        assertEquals(com.zenrolia.mediktor.mediktorui.activity.WaitRoomActivity.VID_PERM, shadowOf(room.get()).getLastRequestedPermission().requestCode);
        // Denied at first; the user grants the camera in the app's settings and comes back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Comes back cancelled, as from the settings screen; the camera grant must be picked up by
        // the activity itself, not by this result code.
        room.get().onActivityResult(com.zenrolia.mediktor.mediktorui.activity.WaitRoomActivity.REQUEST_APP_SETTINGS, android.app.Activity.RESULT_CANCELED, null);
        // Read before the controller is destroyed, then asserted afterwards.
        int asked = shadowOf(room.get()).getLastRequestedPermission().requestCode;
        room.pause().stop().destroy();
        assertEquals(com.zenrolia.mediktor.mediktorui.activity.WaitRoomActivity.AUD_PERM, asked);
    }

    @Test
    public void aSecondVitalSignsFormKeepsTheSessionPassedToIt() {
        ActivityController<androidx.fragment.app.FragmentActivity> host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // Two forms added in turn to the same host, 90 then 60; the second must show 60, not a
        // value left by the first.
        for (int fc : new int[] {90, 60}) {
            SessionVO session = new SessionVO();
            session.setFc(fc);
            com.zenrolia.mediktor.mediktorui.fragment.GoogleFitFragment form = new com.zenrolia.mediktor.mediktorui.fragment.GoogleFitFragment();
            android.os.Bundle arguments = new android.os.Bundle();
            // The session is handed over as a JSON string under "currentSession" in the fragment's
            // arguments.
            arguments.putString("currentSession", session.toJsonString());
            form.setArguments(arguments);
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
            assertEquals(fc, (int) form.currentSession.getFc());
            // The heart-rate picker must display the same value as text.
            assertEquals(String.valueOf(fc), form.mItemPickerFrecuenciaCardiaca.mValorView.getText().toString());
        }
        host.pause().stop().destroy();
    }
}
