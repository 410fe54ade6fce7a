/*
 * Drives the app's jobs from Home from start to finish in Robolectric. Each test gets a fresh
 * server from AppStart and seeds it with profile resources, free slots, familiars or documents. It
 * then signs in as ana, reaches Home and taps through the app's own screens, checking both what
 * they show and what the server recorded. The private helpers all work on the home field: id and
 * text search its visible view tree and retry while the main looper runs, click idles the looper
 * before each tap and pumps it afterwards, and dialogOk and enterZip find their dialogs among
 * Home's support fragments. toHome must run before any helper that reads home.
 */
package com.quasatix.dkv;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.ui.dialog.CustomZipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The jobs from Home, by the app's own screens against the stand-in server: online
 * appointments, second opinion, virtual visit, doctor 24h and Club Salud.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsJobsTest {

    /**
     * A new server for each test from start(), stopped in stop(), so slots, bookings and failures
     * seeded by one test are not seen by the next.
     */
    DkvStandInServer server;
    /**
     * Set by toHome, and replaced in the doctor 24h test when the app rebuilds Home. Every lookup,
     * dialog search and back press in the helpers goes through it.
     */
    Activity home;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Each name is added to ana's profile as both code and label with the flag true, before
     * sign-in. The tests then reach that Home entry by the same text.
     */
    private void toHome(String... resources) throws Exception {
        for (String r : resources) {
            server.addProfileResource("ana", r, r, true);
        }
        // AppStart.toHome returns null when it does not reach HomeActivity within its steps, and
        // the assert below turns that into a plain failure.
        home = AppStart.toHome(server, "ana", "secret", false);
        assertNotNull(home);
    }

    @Test
    public void searchDoctorsPickAFreeSlotConfirmSeeItsDetailsAndCancel() throws Exception {
        // Tomorrow in ISO form from LocalDate.toString. The server lists a booking as this day, a
        // space and the hour, which the booking check below compares.
        String day = LocalDate.now().plusDays(1).toString();
        server.addFreeSlots(day, "11:00", "11:30");
        toHome("CUADRO", "DIARIO");
        click(text("CUADRO"));
        click(id(R.id.ly_cita_online));
        // no doctor in Soria, so no speciality: the search is refused
        pickCity("Soria, Soria");
        click(id(R.id.btSearchDoctor));
        assertNotNull(text("Debe seleccionar un especialidad."));
        pickCity("Madrid, Madrid");
        // Picks entry 0 of the speciality selector that appears once Madrid is chosen; without a
        // speciality the search is refused, as the Soria case shows.
        select(R.id.etEspecialidad, 0);
        click(id(R.id.btSearchDoctor));
        assertNotNull(text("Dra. Marta Ruiz"));
        click(id(R.id.bt_appointment));
        click(text("11:00"));
        // The slot picked by its label 11:00 comes back on the confirmation screen with an h
        // suffix.
        assertEquals("11:00h", ((TextView) id(R.id.tv_appointment_hour)).getText().toString());
        click(id(R.id.bt_confirmar_cita));
        // The booking reaches the server before the success dialog is answered; its entry is
        // tomorrow's date followed by " 11:00".
        assertEquals(day + " 11:00", server.appointments("ana").get(0));
        dialogOk();
        assertEquals("Fragment online appointments title", ((TextView) id(R.id.activiy_home_toolbar_title)).getText().toString());
        // its details in the health diary, and the cancel
        openTomorrowsAppointmentInTheDiary();
        assertEquals("Cardiología", ((TextView) id(R.id.type_detail_event)).getText().toString());
        assertEquals("11:00 h", ((TextView) id(R.id.hour_detail_event)).getText().toString());
        assertEquals("Centro Médico Sol", ((TextView) id(R.id.place_detail_event)).getText().toString());
        // The delete is sent on the tap itself, with no confirmation step; the dialog answered
        // next only reports it with the delete_appointment text.
        click(id(R.id.delete_event));
        assertTrue(server.appointments("ana").isEmpty());
        assertEquals(home.getString(R.string.delete_appointment), dialogOk());
        assertEquals(2020, ((com.quasatix.dkv.ui.activity.HomeActivity) home).actualFragmentId); // back in the diary
        // Tomorrow in the diary again: the cancelled appointment's doctor must no longer be
        // listed.
        click(id(R.id.day_two_number));
        assertNull(text("Dra. Marta Ruiz"));
    }

    @Test
    public void sendASecondOpinionRequestAndSeeItsSummary() throws Exception {
        toHome("CUADRO");
        click(text("CUADRO"));
        click(id(R.id.second_opinion));
        ((TextView) id(R.id.etCitaOnlineTextoOpinion)).setText("¿Necesito operarme de la rodilla?");
        click(id(R.id.btSendQuery));
        // supportMessages keeps each request body in order, so index 0 is this first request and
        // its message field holds the typed question.
        assertEquals("¿Necesito operarme de la rodilla?", server.supportMessages().get(0).get("message").getAsString());
        dialogOk();
        // The summary shows ana's full name and the question just sent.
        assertEquals("Ana García", ((TextView) id(R.id.user_consult)).getText().toString());
        assertEquals("¿Necesito operarme de la rodilla?", ((TextView) id(R.id.description_opinion)).getText().toString());
        // a second request in the same session: its summary shows it
        click(id(R.id.go_my_doctors));
        click(text("CUADRO"));
        click(id(R.id.second_opinion));
        ((TextView) id(R.id.etCitaOnlineTextoOpinion)).setText("¿Y del hombro?");
        click(id(R.id.btSendQuery));
        dialogOk();
        // The summary must show the second question, not the first, so it is filled from the
        // latest request.
        assertEquals("¿Y del hombro?", ((TextView) id(R.id.description_opinion)).getText().toString());
    }

    @Test
    public void clubSaludShowsTheOffersNearTheZipCodeAndTheReservations() throws Exception {
        // With an empty postal code on the server, the zip accepted in the dialog is the only
        // source of the value checked next.
        server.setPostalCode("ana", "");
        toHome("CLUB");
        click(text("CLUB"));
        enterZip("28001");
        assertEquals("28001", server.postalCode("ana"));
        assertNotNull(text("Clínica Centro"));
        assertNotNull(text("Revisión dental"));
        click(id(R.id.bt_see_service)); // the featured point's page, with the session's token
        // nextStarted waits up to 2 s for the app to start the page. Its data is the server URL,
        // the point's path SP1 and the session token as the access_token parameter.
        assertEquals(server.url() + "club/service-points/SP1?access_token=" + com.quasatix.dkv.general.utils.Utils.getAccessToken(),
                AppStart.nextStarted(2000).getDataString());
        click(id(R.id.view)); // a reservation's page, the same way
        assertEquals(server.url() + "club/reservations/C1?access_token=" + com.quasatix.dkv.general.utils.Utils.getAccessToken(),
                AppStart.nextStarted(2000).getDataString());
        // the user's own data stay as they were, on the phone and in the next update
        com.quasatix.dkv.entity.UserInfoDataEntity user = com.quasatix.dkv.bbdd.RoomDB.getDatabase(home).getUserDataDao().getUserInfo();
        // The five fields are joined into one comparison; the birth date keeps its stored form,
        // with the time and the Z.
        assertEquals("Ana García López 1980-01-01 00:00:00Z 600000000", user.getName() + " " + user.getSurname() + " "
                + user.getSecond_surname() + " " + user.getBirth_date() + " " + user.getMobile_phone());
        // Back to Home and a second zip: the update that carries the new zip must keep the mobile
        // phone the server already had.
        home.onBackPressed();
        click(text("CLUB"));
        enterZip("28002");
        assertEquals("600000000", server.user("ana").get("mobile_phone").getAsString());
    }

    @Test
    public void bookAVirtualVisit() throws Exception {
        String day = LocalDate.now().plusDays(1).toString();
        // A single free slot at 12:00 tomorrow, the one bookTheSlotAtTwelve taps by its text.
        server.addFreeSlots(day, "12:00");
        toHome("CUADRO", "EVISITA");
        openVirtualVisits();
        bookTheSlotAtTwelve();
        assertEquals(day + " 12:00", server.appointments("ana").get(0));
        dialogOk();
    }

    @Test
    public void aVirtualVisitBookedForAChosenFamiliarIsHeldForHer() throws Exception {
        String day = LocalDate.now().plusDays(1).toString();
        server.addFreeSlots(day, "12:00");
        // addRegisteredFamiliar returns the familiar's id, which is the patient the booking is
        // expected to carry.
        int irene = server.addRegisteredFamiliar("ana", "Irene", "Soto");
        toHome("Familiares", "CUADRO", "EVISITA");
        openVirtualVisits();
        click(id(R.id.iv_change_familiar));
        // The chooser is the latest dialog. Its adapter items joined with " | " give the names in
        // order: the user first, then the familiar.
        android.widget.ListAdapter names = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals("Ana García | Irene Soto", java.util.stream.IntStream.range(0, names.getCount())
                .mapToObj(i -> names.getItem(i).toString()).collect(java.util.stream.Collectors.joining(" | ")));
        // Index 1 of the list just checked is Irene Soto.
        FamilyAndHealthFolderTest.pick(1);
        bookTheSlotAtTwelve();
        // appointmentPatients lists the patient id of each booking: exactly one booking, for
        // Irene.
        assertEquals(java.util.List.of(irene), server.appointmentPatients("ana"));
        dialogOk();
    }

    @Test
    public void aVirtualVisitBookedWithoutChoosingAFamiliarIsHeldForTheUser() throws Exception {
        String day = LocalDate.now().plusDays(1).toString();
        server.addFreeSlots(day, "12:00");
        server.addRegisteredFamiliar("ana", "Irene", "Soto");
        toHome("Familiares", "CUADRO", "EVISITA");
        FamilyAndHealthFolderTest.click(home, "Familiares"); // the family list, kept on the phone
        // Back to Home, with a pump so the navigation settles before the next tap.
        home.onBackPressed();
        AppStart.pump(500);
        openVirtualVisits();
        bookTheSlotAtTwelve();
        // With no familiar chosen, the single booking carries ana's own msad_id from her server
        // record.
        assertEquals(java.util.List.of(server.user("ana").get("msad_id").getAsInt()), server.appointmentPatients("ana"));
        dialogOk();
    }

    @Test
    public void openADoctor24hCaseWithAReasonAndADocument() throws Exception {
        // addDocument returns the new document's id, and the encounter's file list must contain it
        // and nothing else.
        String receta = server.addDocument(1001, 2, "receta", "pdf", FamilyAndHealthFolderTest.PDF);
        toHome("MED24H");
        click(text("MED24H"));
        // the document, from the lite health folder
        click(id(R.id.add_folder));
        click(FamilyAndHealthFolderTest.rowOf(text("Recetas")));
        click(FamilyAndHealthFolderTest.rowOf(text("receta")).findViewById(R.id.tv_add));
        home.onBackPressed();
        AppStart.pump(1000);
        click(id(R.id.btn_doctorsend));
        assertNotNull(text("receta")); // back on doctor 24h, the document listed
        ((TextView) id(R.id.etCause)).setText("Fiebre desde ayer");
        click(text("Chat"));
        // Chat as the media, then OK sends the case. The server keeps each encounter's body, and
        // index 0 is this one.
        click(text("OK"));
        com.google.gson.JsonObject encounter = server.encounters().get(0);
        assertEquals("chat", encounter.get("preferred_media_type").getAsString());
        assertEquals("1000", encounter.get("service_id").getAsString());
        assertEquals("OPEN", encounter.get("status_id").getAsString());
        // The encounter id links the case to its files and to the push built below.
        String id = encounter.get("encounter_id").getAsString();
        assertEquals(java.util.Collections.singletonList(receta), server.encounterFiles(id));
        dialogOk();
        // the doctor calls: the video push, answered, the chat that the page closes, the Med24 close screen
        android.os.Bundle data = new android.os.Bundle();
        data.putString("type", "encounter_video_startup");
        data.putString("service_id", "1000");
        data.putString("encounter_id", id);
        // The push is handed straight to the app's messaging service as a RemoteMessage built from
        // the bundle.
        org.robolectric.Robolectric.setupService(com.quasatix.dkv.general.notifications.MyFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        // The call screen and then Home are built from the intents the app starts, each within 3
        // s. home is replaced so that id(), text() and dialogOk read the new Home.
        Activity call = org.robolectric.Robolectric.buildActivity(com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity.class, AppStart.nextStarted(3000)).setup().get();
        call.findViewById(R.id.accept).performClick();
        home = org.robolectric.Robolectric.buildActivity(com.quasatix.dkv.ui.activity.HomeActivity.class, AppStart.nextStarted(3000)).setup().get();
        AppStart.pump(1500);
        com.quasatix.dkv.ui.activity.HomeActivity h = (com.quasatix.dkv.ui.activity.HomeActivity) home;
        // The Cordova bridge of fragment 2025 receives the page's calls through
        // CoachAndSupportJobsTest.page: init, then callNative conversationClosed with true.
        com.cytevia.embeddedwebview.provided.CordovaBridgeFragment bridge =
                ((com.quasatix.dkv.ui.fragment.OpenCordovaComponentFragment) h.getChilds().getOneFragment(2025)).mCordovaFragment;
        CoachAndSupportJobsTest.page(bridge, "init", "[]");
        CoachAndSupportJobsTest.page(bridge, "callNative", "[\"conversationClosed\",[true]]");
        AppStart.pump(1500);
        // The closed conversation moves Home to fragment 2029, where the rating bar is then found.
        assertEquals(2029, h.actualFragmentId);
        ((android.widget.RatingBar) id(R.id.rb_midwife_experience)).setRating(5);
        click(id(R.id.valuate_app));
        // Valuing closes the encounter on the server with closing reason R1.
        assertEquals("CLOSED", server.encounters().get(0).get("status_id").getAsString());
        assertEquals("R1", server.encounters().get(0).get("closing_reason_id").getAsString());
        assertEquals(2001, h.actualFragmentId); // five stars: back home, the store offered
    }

    @Test
    public void aDoctor24hCaseWithAPhoneUpdatedInTheDialogGoesToTheNewPhone() throws Exception {
        toHome("MED24H");
        click(text("MED24H"));
        ((TextView) id(R.id.etPhone)).setText("611111111");
        ((TextView) id(R.id.etCause)).setText("Fiebre desde ayer");
        click(text("Chat"));
        click(text("OK"));
        // the phone differs from the stored one: the dialog asks whether to update it; "update"
        assertEquals(home.getString(R.string.phone_changed_warning), dialogOk());
        // The server gets preferred_phone in the form Utils.encryptEcbBase64 gives, so matching it
        // against the typed number shows that the new phone was sent, not the stored one.
        assertEquals(com.quasatix.dkv.general.utils.Utils.encryptEcbBase64("611111111"),
                server.encounters().get(0).get("preferred_phone").getAsString());
    }

    @Test
    public void backFromMyDiaryOfASecondSearchResultReturnsToTheResults() throws Exception {
        // A second doctor with the flag false, listed only after the switch is set to all doctors.
        server.addMedicalChart("Dr. Luis Sanz", false);
        toHome("CUADRO");
        click(text("CUADRO"));
        click(id(R.id.ly_cita_online));
        pickCity("Madrid, Madrid");
        click(id(R.id.btSearchDoctor));
        AppStart.find(id(R.id.ly_switch), androidx.appcompat.widget.SwitchCompat.class).performClick(); // all doctors, not only online
        ((androidx.recyclerview.widget.RecyclerView) id(R.id.etListaMedicos)).scrollToPosition(1);
        // Scrolling to position 1 and pumping lets the list lay out the second row before its text
        // is searched.
        AppStart.pump(500);
        click(FamilyAndHealthFolderTest.rowOf(text("Dr. Luis Sanz")).findViewById(R.id.tv_my_diary));
        com.quasatix.dkv.ui.activity.HomeActivity h = (com.quasatix.dkv.ui.activity.HomeActivity) home;
        // My diary shows fragment 2021, and a back press from it must give 2033.
        assertEquals(2021, h.actualFragmentId);
        home.onBackPressed();
        AppStart.pump(1000);
        assertEquals(2033, h.actualFragmentId);
    }

    @Test
    public void theResultsAreListedAgainOnComingBackFromMyDiary() throws Exception {
        toHome("CUADRO");
        click(text("CUADRO"));
        click(id(R.id.ly_cita_online));
        pickCity("Madrid, Madrid");
        click(id(R.id.btSearchDoctor));
        // With no switch and no scrolling, this is the first result row's my-diary link.
        click(FamilyAndHealthFolderTest.rowOf(text("Dra. Marta Ruiz")).findViewById(R.id.tv_my_diary));
        home.onBackPressed();
        AppStart.pump(1000);
        assertNotNull(text("Dra. Marta Ruiz")); // the first page again, not the second
    }

    // region rules and error paths

    @Test
    public void aSlotTakenMeanwhileIsRefusedWithTheServersMessage() throws Exception {
        String day = LocalDate.now().plusDays(1).toString();
        server.addFreeSlots(day, "11:00");
        toHome("CUADRO");
        pickTomorrowsSlotInMadrid();
        // The slot is taken on the server after it was picked and before the confirm, so the
        // confirm is refused and the server's message is shown.
        server.takeSlot(day, "11:00");
        click(id(R.id.bt_confirmar_cita));
        assertNotNull(text("The appointment is no longer free."));
        assertTrue(server.appointments("ana").isEmpty());
    }

    @Test
    public void aCancelRefusedForAnExpiredTokenIsRepeatedAfterTheRefreshWithNoError() throws Exception {
        server.addFreeSlots(LocalDate.now().plusDays(1).toString(), "11:00");
        toHome("CUADRO", "DIARIO");
        pickTomorrowsSlotInMadrid();
        click(id(R.id.bt_confirmar_cita));
        dialogOk();
        openTomorrowsAppointmentInTheDiary();
        // failNext answers the next request to this path with 401. The app must refresh the token
        // and send the delete again.
        server.failNext(401, "/qcmas/appointment/api/v1/appointment/");
        click(id(R.id.delete_event));
        assertTrue(server.appointments("ana").isEmpty());
        // id() retries for about 5 s before it returns null, so a late error snackbar would still
        // have had time to appear.
        assertNull(id(com.google.android.material.R.id.snackbar_text));
        assertEquals(home.getString(R.string.delete_appointment), dialogOk());
    }

    @Test
    public void theProfileGatesTheAppointmentOptions() throws Exception {
        // CUADRO with its flag false and EVISITA with true: online appointments are hidden while
        // virtual visits stay visible.
        server.addProfileResource("ana", "CUADRO", "CUADRO", false);
        toHome("EVISITA");
        click(text("CUADRO"));
        // Uses home.findViewById rather than id(), because id() only returns shown views and would
        // give null for a GONE one after its retries.
        assertEquals(View.GONE, home.findViewById(R.id.ly_cita_online).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ly_visitas_virtuales).getVisibility());
    }

    @Test
    public void aZipCodeShorterThanFiveDigitsIsRefused() throws Exception {
        server.setPostalCode("ana", "");
        toHome("CLUB");
        click(text("CLUB"));
        // Three digits, fewer than five: the server keeps the empty code and the toolbar title
        // reads Inicio.
        enterZip("280");
        assertEquals("", server.postalCode("ana"));
        assertEquals("Inicio", ((TextView) id(R.id.activiy_home_toolbar_title)).getText().toString());
    }

    @Test
    public void aVirtualVisitWithoutAPhoneIsRefused() throws Exception {
        server.addFreeSlots(LocalDate.now().plusDays(1).toString(), "12:00");
        toHome("CUADRO", "EVISITA");
        click(text("CUADRO"));
        click(id(R.id.ly_visitas_virtuales));
        click(id(R.id.get_appointment));
        ((TextView) id(R.id.etPhone)).setText("");
        // Tapping the slot with an empty phone shows the introduce_phone message, and the hours
        // list stays on screen.
        click(text("12:00"));
        assertNotNull(text(home.getString(R.string.introduce_phone)));
        assertNotNull(id(R.id.recycler_hours));
    }

    // endregion

    // region helpers

    private void openVirtualVisits() throws Exception {
        click(text("CUADRO"));
        click(id(R.id.ly_visitas_virtuales));
        // text() retries until Cardiología shows, so the virtual visits screen has its server
        // reply before the next tap.
        assertNotNull(text("Cardiología"));
    }

    private void bookTheSlotAtTwelve() throws Exception {
        click(id(R.id.get_appointment));
        click(text("12:00"));
        click(id(R.id.confirm_date));
    }

    /** Clicks a view as a user does and lets the app answer. */
    private void click(View view) throws InterruptedException {
        assertNotNull(view);
        // a device runs what is already queued (a reply to the screen being left) before it delivers the tap
        ShadowLooper.idleMainLooper();
        // performClick returns false when no click listener ran, so a tap on a view that does
        // nothing fails here.
        assertTrue(view.performClick());
        // About 1.5 s of main-looper runs lets server replies reach the screen before the next
        // lookup.
        AppStart.pump(1500);
    }

    /** Enters the zip code in the app's zip dialog and accepts it. */
    private void enterZip(String code) throws InterruptedException {
        // The zip dialog is found by type among Home's support fragments; the first match is
        // filled in and accepted.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomZipDialog) {
                ((TextView) f.getView().findViewById(R.id.dialog_zip_code)).setText(code);
                click(f.getView().findViewById(R.id.dialog_zip_accept));
                return;
            }
        }
        throw new AssertionError("no zip dialog");
    }

    /** From Home, the online appointments: Madrid's doctor and her 11:00 slot of tomorrow. */
    private void pickTomorrowsSlotInMadrid() throws InterruptedException {
        click(text("CUADRO"));
        click(id(R.id.ly_cita_online));
        pickCity("Madrid, Madrid");
        click(id(R.id.btSearchDoctor));
        click(id(R.id.bt_appointment));
        click(text("11:00"));
    }

    /** Back to Home, then the diary's day after today and its appointment with the doctor. */
    private void openTomorrowsAppointmentInTheDiary() throws InterruptedException {
        // Each back press is followed by a pump, so the fragment id is read only after the
        // navigation settles.
        while (((com.quasatix.dkv.ui.activity.HomeActivity) home).actualFragmentId != 2001) {
            home.onBackPressed();
            AppStart.pump(500);
        }
        click(text("DIARIO"));
        click(id(R.id.day_two_number));
        click(FamilyAndHealthFolderTest.rowOf(text("Dra. Marta Ruiz")).findViewById(R.id.event_row));
    }

    /** Answers the app's dialog with its positive button; returns the dialog's message. */
    private String dialogOk() throws InterruptedException {
        // Only the first CustomDialog is answered. Its message is read before the click, because
        // the click's pump can change the screen.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.quasatix.dkv.ui.dialog.CustomDialog) {
                String message = ((com.quasatix.dkv.ui.dialog.CustomDialog) f).mTvDialogMessage.getText().toString();
                click(((com.quasatix.dkv.ui.dialog.CustomDialog) f).mButtonPositive);
                return message;
            }
        }
        throw new AssertionError("no dialog");
    }

    /** The shown view with this id. */
    private View id(int id) throws InterruptedException {
        return shown(v -> v.getId() == id);
    }

    /** The shown text view with this text. */
    private View text(String text) throws InterruptedException {
        // contentEquals compares characters with the CharSequence itself, so styled text matches
        // on its characters alone.
        return shown(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The shown view that matches, waiting a while for the server's reply to show it. */
    private View shown(java.util.function.Predicate<View> p) throws InterruptedException {
        // One search, then up to 20 more with 250 ms of pumping between them, about 5 s in all;
        // null if nothing matches by then.
        View found = find(home.getWindow().getDecorView(), p);
        for (int i = 0; found == null && i < 20; i++) {
            AppStart.pump(250);
            found = find(home.getWindow().getDecorView(), p);
        }
        return found;
    }

    private static View find(View view, java.util.function.Predicate<View> p) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole and a GONE match is never returned.
        if (!view.isShown()) {
            return null;
        }
        // Depth first, parent before children: the first match in that order wins, e.g. a layout's
        // own id before the same id on a child.
        if (p.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the city and picks the suggestion, as the drop-down does. */
    private void pickCity(String city) throws InterruptedException {
        // The first shown AutoCompleteTextView in Home's tree is taken as the city field.
        AutoCompleteTextView field = (AutoCompleteTextView) find(home.getWindow().getDecorView(), v -> v instanceof AutoCompleteTextView);
        field.requestFocus();
        field.setText(city);
        // The item click listener is called directly with position 0 and null views, as a tap on
        // the first suggestion would.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppStart.pump(1500);
    }

    /** Opens a selector and picks the item. */
    private void select(int id, int item) throws InterruptedException {
        click(id(id));
        // The selector opened by the click is the latest framework AlertDialog; clickOnItem picks
        // the entry at the given index.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(dialog).clickOnItem(item);
        AppStart.pump(500);
    }

    // endregion
}
