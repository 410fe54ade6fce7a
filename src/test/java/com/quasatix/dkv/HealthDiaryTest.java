/*
 * Drives the health diary from Home, acting as a signed-in user whose profile has only the Diario
 * de salud entry. One test creates an event through the form and its date and time pickers, finds
 * it in the diary and in all three history periods, then edits and deletes it. The other tests
 * check that a form without date and hour is refused, and that a midwife case in the history opens
 * the chat with the midwife service id. The server and Home are fields set in signIn and torn down
 * in stopServer. screen and confirmDialog mirror the folder test's helpers, but only showing
 * dialogs are confirmed.
 */
package com.quasatix.dkv;

import static com.quasatix.dkv.FamilyAndHealthFolderTest.rowOf;
import static com.quasatix.dkv.FamilyAndHealthFolderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The health diary from Home: an event created, seen in the diary and the history, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class HealthDiaryTest {

    DkvStandInServer server;
    HomeActivity home;

    @Before
    public void signIn() throws Exception {
        // A fresh server for each test, so events from one test never reach another.
        server = AppStart.server();
        server.addProfileResource("ana", "DIARIO", "Diario de salud", true);
        // Signs in after the resource is added, so Home shows the "Diario de salud" entry.
        home = (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void createSeeInDiaryAndHistoryEditDelete() throws Exception {
        FamilyAndHealthFolderTest.click(home, "Diario de salud");
        // The diary entry must open screen 2020, whose add_date_button opens the event form, 2021.
        View diary = screen(2020);
        diary.findViewById(R.id.add_date_button).performClick();
        AppStart.pump(500);

        // a new event today
        View form = screen(2021);
        ((TextView) form.findViewById(R.id.et_especial)).setText("Cardiología");
        ((TextView) form.findViewById(R.id.name_doctor)).setText("Dra. Ruiz");
        ((TextView) form.findViewById(R.id.description)).setText("Revisión");
        Calendar today = Calendar.getInstance();
        form.findViewById(R.id.date).performClick();
        AppStart.pump(300);
        // The latest dialog is the date picker that the date field's tap opened. A dialog of any
        // other type fails the cast.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from zero, as DatePickerDialog's do, so the month is passed
        // through unchanged.
        date.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.hour).performClick();
        AppStart.pump(300);
        TimePickerDialog hour = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // With the date set to today, this time pins the event at 23:30 today.
        hour.updateTime(23, 30);
        hour.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.add_event).performClick();
        AppStart.pump(1500);
        // The server files the event under the user id 5001.
        assertEquals(1, server.events(5001).size());
        JsonObject event = server.events(5001).get(0);
        assertEquals("Cardiología", event.get("speciality").getAsString());
        // Dismisses the success dialog before moving on to the diary.
        confirmDialog();

        // in the diary and in the history by week, month and year
        home.changeFragment(2020, true, 0, 0, true);
        AppStart.pump(1500);
        diary = screen(2020);
        assertNotNull(text(diary.findViewById(R.id.recycler_event), "Cardiología"));
        // Each of the three labels switches the history period, and the same event must be listed
        // in every one.
        for (int period : new int[]{R.id.tv_week, R.id.tv_month, R.id.tv_year}) {
            diary.findViewById(period).performClick();
            AppStart.pump(1500);
            assertNotNull(text(diary.findViewById(R.id.recycler_historical), "Revisión"));
        }

        // its detail: edit, then delete
        rowOf(text(diary.findViewById(R.id.recycler_event), "Cardiología")).findViewById(R.id.event_row).performClick();
        AppStart.pump(1500);
        // tv_edit reopens the same form (2021), this time holding the saved event.
        screen(2022).findViewById(R.id.tv_edit).performClick();
        AppStart.pump(1000);
        form = screen(2021);
        ((TextView) form.findViewById(R.id.name_doctor)).setText("Dr. Sanz");
        form.findViewById(R.id.add_event).performClick();
        AppStart.pump(1500);
        // The doctor's name is stored in the event's "who" field.
        assertEquals("Dr. Sanz", server.events(5001).get(0).get("who").getAsString());
        confirmDialog();
        home.changeFragment(2020, true, 0, 0, true);
        AppStart.pump(1500);
        rowOf(text(screen(2020).findViewById(R.id.recycler_event), "Cardiología")).findViewById(R.id.event_row).performClick();
        AppStart.pump(1500);
        screen(2022).findViewById(R.id.delete_event).performClick();
        AppStart.pump(300);
        confirmDialog();
        assertTrue(server.events(5001).isEmpty());
    }

    @Test
    public void anEventWithoutDateAndHourIsRefused() throws Exception {
        FamilyAndHealthFolderTest.click(home, "Diario de salud");
        screen(2020).findViewById(R.id.add_date_button).performClick();
        AppStart.pump(500);
        View form = screen(2021);
        ((TextView) form.findViewById(R.id.et_especial)).setText("Cardiología");
        form.findViewById(R.id.add_event).performClick();
        AppStart.pump(1000);
        assertNotNull(text(home.getWindow().getDecorView(), home.getString(R.string.error_mandatory)));
        assertTrue(server.events(5001).isEmpty());
    }

    @Test
    public void aMidwifeCaseInTheHistoryOpensTheChatOfTheMidwifeService() throws Exception {
        // Seeds an event of type 16 for today at 10:00 UTC. The numbers are passed as they stand.
        server.addEvent(5001, 1001, 16, java.time.LocalDate.now() + " 10:00:00Z", "Matrona");
        FamilyAndHealthFolderTest.click(home, "Diario de salud");
        View diary = screen(2020);
        diary.findViewById(R.id.tv_week).performClick();
        AppStart.pump(1500);
        // Today's event sits in the history row labelled with the today string, so that row is the
        // one looked up.
        View row = rowOf(text(diary.findViewById(R.id.recycler_historical), home.getString(R.string.today)));
        row.findViewById(R.id.historical_constraint).performClick();
        AppStart.pump(1500);
        assertEquals(2025, home.actualFragmentId);
        // The chat fragment opened for the case must carry the midwife service id.
        assertEquals(home.getString(R.string.serviceIdMatrona),
                ((com.quasatix.dkv.ui.fragment.OpenCordovaComponentFragment) home.getChilds().getOneFragment(2025)).mServiceId);
    }

    View screen(int id) throws Exception {
        AppStart.pump(300);
        // Fails unless Home is showing the expected screen after the pump.
        assertEquals(id, home.actualFragmentId);
        return home.getChilds().getOneFragment(id).getView();
    }

    void confirmDialog() throws Exception {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only dialogs that exist and are showing get clicked, so a fragment whose dialog is
            // gone or already dismissed is skipped.
            if (f instanceof CustomDialog && ((CustomDialog) f).getDialog() != null && ((CustomDialog) f).getDialog().isShowing()) {
                ((CustomDialog) f).getDialog().findViewById(R.id.btn_positive_button).performClick();
            }
        }
        AppStart.pump(1500);
    }
}
