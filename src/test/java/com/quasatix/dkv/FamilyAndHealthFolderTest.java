/*
 * Drives the family list and the health folder from the Home screen, acting as a signed-in user
 * whose profile has three entries: Familia, Carpeta de salud and Coach. Each test seeds the
 * server, reaches a screen by clicking views it finds by their text, and after each step checks
 * which fragment id Home shows and what the server received. The server and the Home activity are
 * shared fields that signIn sets before every test and stopServer tears down after it. The helpers
 * keep one order. screen pumps and then asserts the current fragment id, text searches a view tree
 * depth-first, rowOf climbs to the RecyclerView child, pick clicks an item of the latest list
 * dialog, and confirmDialog presses the positive button of CustomDialog fragments.
 */
package com.quasatix.dkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.general.GenericFileProvider;
import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.dialog.CustomDialog;
import com.quasatix.dkv.ui.fragment.OpenCordovaComponentFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;


import java.util.List;

/** The family and health folder jobs from Home, by the app's own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAndHealthFolderTest {

    /**
     * Set up fresh in signIn for every test and stopped in stopServer. Tests seed it with data and
     * later read back what the app sent to it.
     */
    DkvStandInServer server;
    /**
     * The activity reached after signing in. Every screen lookup goes through its actualFragmentId
     * and its getChilds() registry.
     */
    HomeActivity home;

    @Before
    public void signIn() throws Exception {
        server = AppStart.server();
        // Each profile resource gives Home an entry whose label the tests click. Without the
        // matching resource, click's assertNotNull on that label fails.
        server.addProfileResource("ana", "Familiares", "Familia", true);
        server.addProfileResource("ana", "CSALUD", "Carpeta de salud", true);
        server.addProfileResource("ana", "COACH", "Coach", true);
        // Signing in comes after the seeding, so Home builds its entries from the resources added
        // above. The last argument is passed as it stands.
        home = (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void familyListRegisterEditDelete() throws Exception {
        // Adds a second familiar, used at the end of the test. The "Pablo García" looked up next
        // is not added by this test.
        server.addPolicyFamiliar("ana", "Lucía", "2012-03-03 00:00:00Z", 3);
        click(home, "Familia");
        View family = screen(2002);
        // the policy's familiar that can still be registered
        View pablo = text(family, "Pablo García");
        assertNotNull(pablo);
        ((View) pablo.getParent()).findViewById(R.id.iv_add).performClick();
        AppStart.pump(500);

        // the register form: a missing name is refused, then the form as given registers him
        View form = screen(2008);
        TextView name = form.findViewById(R.id.etName);
        // The empty name goes first. The refusal is proved only by the server still holding no
        // registered familiars afterwards.
        name.setText("");
        form.findViewById(R.id.registerButton).performClick();
        AppStart.pump(1500);
        assertTrue(server.registeredFamiliars("ana").isEmpty());
        name.setText("pablo");
        ((TextView) form.findViewById(R.id.etIdCard)).setText("12345678Z");
        // Opens the relationship list dialog. pick(6) clicks its seventh item, which the server
        // later stores as kindred 7.
        form.findViewById(R.id.etFamiliar).performClick();
        pick(6); // Others
        form.findViewById(R.id.registerButton).performClick();
        AppStart.pump(1500);
        List<JsonObject> registered = server.registeredFamiliars("ana");
        assertEquals(1, registered.size());
        // The name was typed as "pablo" but must arrive as "Pablo", so the app capitalizes it
        // before sending.
        assertEquals("Pablo", registered.get(0).get("name").getAsString());

        // back on the family list: edit the registered familiar, then delete him
        home.changeFragment(2002, true, 0, 0, true);
        AppStart.pump(1500);
        View edit = openRegistered("Pablo García");
        ((TextView) edit.findViewById(R.id.etEditName)).setText("Pablo José");
        edit.findViewById(R.id.editButton).performClick();
        AppStart.pump(1500);
        assertEquals("Pablo José", server.registeredFamiliars("ana").get(0).get("name").getAsString());
        // Only the name was edited, so the kindred chosen at registration (7) must survive the
        // edit.
        assertEquals(7, server.registeredFamiliars("ana").get(0).get("kindred").getAsInt());
        // After the edit the row reads "Pablo José García": the new first name followed by the
        // same surname as before.
        openRegistered("Pablo José García").findViewById(R.id.deleteButton).performClick();
        AppStart.pump(1500);
        assertTrue(server.registeredFamiliars("ana").isEmpty());
        // back on the family list (as after an edit), where he is no longer registered
        assertEquals(2002, home.actualFragmentId);
        // text returns null when no view under rv_registered has exactly this text, so null proves
        // the row is gone.
        assertEquals(null, text(screen(2002).findViewById(R.id.rv_registered), "Pablo José García"));

        // a second familiar's form holds her data alone, and she registers with them
        ((View) text(screen(2002), "Lucía García").getParent()).findViewById(R.id.iv_add).performClick();
        form = screen(2008);
        // Her form is prefilled with her name, and the empty id card shows that nothing carried
        // over from Pablo's form.
        assertEquals("Lucía", ((TextView) form.findViewById(R.id.etName)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.etIdCard)).getText().toString());
        form.findViewById(R.id.registerButton).performClick();
        AppStart.pump(1500);
        // get(0) is safe because Pablo was deleted and she is the only entry. The string joins
        // name, space and dni, so "Lucía" + " " + "" gives "Lucía ", which requires the stored dni
        // to be empty.
        assertEquals("Lucía ", server.registeredFamiliars("ana").get(0).get("name").getAsString() + " " + server.registeredFamiliars("ana").get(0).get("dni").getAsString());
    }

    /**
     * Clicks the row holding this name in rv_registered and returns the edit screen (2013). The
     * caller must be on screen 2002, or screen() fails its assertion.
     */
    View openRegistered(String name) throws Exception {
        rowOf(text(screen(2002).findViewById(R.id.rv_registered), name)).performClick();
        AppStart.pump(500);
        return screen(2013);
    }

    /**
     * Short content that starts with the PDF header. Tests compare uploads with it byte for byte,
     * and shares with it by length.
     */
    static final byte[] PDF = "%PDF-1.4 informe".getBytes();

    @Test
    public void documentsByTypeAndViewingOne() throws Exception {
        // Two documents of types 2 and 1. Under "Recetas" only type 2 may appear, which the absent
        // "informe" proves.
        server.addDocument(1001, 2, "receta", "pdf", PDF);
        server.addDocument(1001, 1, "informe", "pdf", PDF);
        View detail = openType("Recetas");
        assertNotNull(text(detail, "receta"));
        assertEquals(null, text(detail, "informe"));
        // The click goes to constraintLayoutfile inside the row, not to the row itself.
        rowOf(text(detail, "receta")).findViewById(R.id.constraintLayoutfile).performClick();
        View viewer = screen(2018);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pdfView).getVisibility());
    }

    @Test
    public void aTapOnADocumentsNameInTheFolderOpensIt() throws Exception {
        server.addDocument(1001, 2, "receta", "pdf", PDF);
        click(home, "Carpeta de salud");
        // the tap lands on the name's nearest ancestor with a click handler, as a person's tap does
        CoachAndSupportJobsTest.clickText(screen(2003).findViewById(R.id.rv_documents), "receta");
        AppStart.pump(1500);
        assertEquals(View.VISIBLE, screen(2018).findViewById(R.id.pdfView).getVisibility());
    }

    @Test
    public void theViewersToolbarShareSendsTheDocument() throws Exception {
        server.addDocument(1001, 2, "receta", "pdf", PDF);
        rowOf(text(openType("Recetas"), "receta")).findViewById(R.id.constraintLayoutfile).performClick();
        screen(2018);
        // The share button belongs to Home's toolbar, not to the viewer's layout, so it is looked
        // up on the activity.
        View share = home.findViewById(R.id.activiy_home_toolbar_secondButton);
        assertTrue(share.isShown());
        share.performClick();
        AppStart.pump(1500);
        // Robolectric records the intent of a started activity instead of launching one, so the
        // share intent can be read back here.
        Intent sent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("application/pdf", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, not a plain file path.
        assertEquals("com.quasatix.dkv.provider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().contains("receta"));
    }

    @Test
    public void shareGoesThroughTheFileProvider() throws Exception {
        server.addDocument(1001, 2, "receta", "pdf", PDF);
        View detail = openType("Recetas");
        rowOf(text(detail, "receta")).findViewById(R.id.share_item).performClick();
        AppStart.pump(1500);
        Intent share = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.quasatix.dkv.provider", stream.getAuthority());
        assertEquals("application/pdf", share.getType());
        assertTrue(stream.getPath(), stream.getPath().startsWith("/files/"));
        // the provider the manifest declares serves the written copy (a device creates it; Robolectric doesn't)
        Robolectric.buildContentProvider(GenericFileProvider.class)
                .create(home.getPackageManager().resolveContentProvider(stream.getAuthority(), PackageManager.GET_META_DATA));
        // The query must return a row whose SIZE equals PDF.length, proving that the URI serves
        // the full copy written for sharing.
        try (Cursor c = home.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(PDF.length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void editADocumentsDataAfterAnUpload() throws Exception {
        click(home, "Carpeta de salud");
        // Saves the picked file into the folder at index 2, which later lists under "Analíticas".
        saveAnalysis();
        AppStart.pump(1500);
        // The save shows a confirmation that must be dismissed before the type list can be used.
        confirmDialog();
        rowOf(text(screen(2003).findViewById(R.id.rv_options), "Analíticas")).performClick();
        AppStart.pump(1500);
        View detail = screen(2016);
        rowOf(text(detail, "colesterol")).findViewById(R.id.edit_item).performClick();
        View edit = screen(2019);
        ((TextView) edit.findViewById(R.id.tv_filename)).setText("colesterol enero");
        ((TextView) edit.findViewById(R.id.tv_description)).setText("en ayunas");
        edit.findViewById(R.id.save_button).performClick();
        AppStart.pump(1500);
        // get(0) is the single document that saveAnalysis uploaded. The edit must change it in
        // place, not add a second one.
        JsonObject doc = server.documents(1001).get(0);
        assertEquals("colesterol enero", doc.get("document_name").getAsString());
        assertEquals("en ayunas", doc.get("description").getAsString());
        confirmDialog(); // "document edited": back on the health folder, whose list shows the edited document
        // The edited description must appear in the folder's document list itself, not only on the
        // server.
        assertNotNull(text(screen(2003).findViewById(R.id.rv_documents), "en ayunas"));
    }

    @Test
    public void deleteADocument() throws Exception {
        server.addDocument(1001, 2, "receta", "pdf", PDF);
        View detail = openType("Recetas");
        rowOf(text(detail, "receta")).findViewById(R.id.delete_item).performClick();
        // The delete only asks for confirmation; the server is emptied only after its positive
        // button is pressed.
        AppStart.pump(300);
        confirmDialog();
        assertTrue(server.documents(1001).isEmpty());
    }

    @Test
    public void uploadAFileAsANewDocument() throws Exception {
        click(home, "Carpeta de salud");
        saveAnalysis();
        AppStart.pump(1500);
        JsonObject doc = server.documents(1001).get(0);
        // Picking index 2 in the folder dialog stores document_type 3.
        assertEquals(3, doc.get("document_type").getAsInt());
        assertEquals("colesterol", doc.get("description").getAsString());
        // The server keeps the content in base64. Decoding it and comparing it with PDF proves the
        // picked file's bytes went up unchanged.
        assertEquals(new String(PDF), new String(Base64.getDecoder().decode(doc.get("document_value_b64").getAsString())));
        confirmDialog(); // back in the folder, the new document shows its date
        // Today's date in UTC, formatted as two-digit day, two-digit month and four-digit year
        // separated by dashes.
        assertNotNull(text(screen(2003), java.time.LocalDate.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
    }

    @Test
    public void aNewDocumentIsStoredUnderTheNameGiven() throws Exception {
        click(home, "Carpeta de salud");
        addFile("analitica.pdf");
        View create = screen(2017);
        ((TextView) create.findViewById(R.id.tv_filename)).setText("colesterol");
        ((TextView) create.findViewById(R.id.tv_description)).setText("colesterol");
        // Opens the folder list dialog. pick(2) then chooses its third entry.
        create.findViewById(R.id.subfolder).performClick();
        pick(2);
        create.findViewById(R.id.save_button).performClick();
        AppStart.pump(1500);
        // The stored document_name is the text typed into tv_filename.
        assertEquals("colesterol", server.documents(1001).get(0).get("document_name").getAsString());
    }

    @Test
    public void aDocumentCreatedOfflineGoesOutWhenTheConnectionIsBack() throws Exception {
        click(home, "Carpeta de salud");
        AppStart.pump(3000); // the folder's documents have loaded before the network goes
        // The shadow controls what getActiveNetworkInfo returns. Setting it to null is how the app
        // sees no connection.
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = Shadows.shadowOf(manager);
        // The connected info is saved so that exactly the same object can be restored later.
        NetworkInfo online = manager.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // The long pump runs the app without a network before anything is saved.
        AppStart.pump(5500);
        saveAnalysis();
        AppStart.pump(500);
        confirmDialog();
        assertTrue(server.documents(1001).isEmpty());
        // The save made offline sits as one row in the pending documents table instead of reaching
        // the server.
        assertEquals(1, RoomDB.getDatabase(home).getPendingDocumentDao().getAll().size());

        network.setActiveNetworkInfo(online);
        // The pump after reconnecting gives the pending upload time to go out before the server is
        // checked.
        AppStart.pump(6000);
        assertEquals(1, server.documents(1001).size());
        assertEquals("colesterol", server.documents(1001).get(0).get("description").getAsString());
        // the uploaded one leaves the pending list, so it doesn't go out twice
        assertTrue(RoomDB.getDatabase(home).getPendingDocumentDao().getAll().isEmpty());
    }

    @Test
    public void attachDocumentsToTheDoctorsCaseFromTheLiteFolder() throws Exception {
        // addDocument returns the new document's id, which the encounter's files must equal at the
        // end.
        String receta = server.addDocument(1001, 2, "receta", "pdf", PDF);
        String encounter = server.openEncounter("ana", home.getString(R.string.serviceId), "COACHGENERAL");
        click(home, "Coach");
        // The Coach entry must open screen 2025, whose fragment offers the health folder action
        // called next.
        assertEquals(2025, home.actualFragmentId);
        // the chat's "health folder" action
        ((OpenCordovaComponentFragment) home.getChilds().getOneFragment(2025)).openHealthFolder();
        AppStart.pump(1500);
        rowOf(text(screen(2037).findViewById(R.id.rv_types), "Recetas")).performClick();
        AppStart.pump(1500);
        // tv_add marks the document for the case. Going back returns to the type list, 2037, whose
        // btn_doctorsend sends what was marked.
        rowOf(text(screen(2038), "receta")).findViewById(R.id.tv_add).performClick();
        home.onBackPressed();
        AppStart.pump(1000);
        screen(2037).findViewById(R.id.btn_doctorsend).performClick();
        AppStart.pump(1500);
        // The encounter must hold exactly one file, the receta's id.
        assertEquals(java.util.Collections.singletonList(receta), server.encounterFiles(encounter));
    }

    @Test
    public void aNewDocumentWithoutDescriptionAndFolderIsRefused() throws Exception {
        click(home, "Carpeta de salud");
        addFile("analitica.pdf");
        // Saves with only the picked file; both the description and the folder are left unset.
        screen(2017).findViewById(R.id.save_button).performClick();
        AppStart.pump(1000);
        // The error text is searched across the activity's whole view tree, not only the create
        // form.
        assertNotNull(text(home.getWindow().getDecorView(), home.getString(R.string.error_mandatory)));
        assertTrue(server.documents(1001).isEmpty());
    }

    /** The add-file button, its "storage" choice, and the file the picker hands back. */
    /** Picks a PDF and saves it as "colesterol" in the third folder. */
    void saveAnalysis() throws Exception {
        // Leaves Home on the create screen (2017) holding the picked file. The description and
        // folder are filled in next, but no file name.
        addFile("analitica.pdf");
        View create = screen(2017);
        ((TextView) create.findViewById(R.id.tv_description)).setText("colesterol");
        create.findViewById(R.id.subfolder).performClick();
        pick(2);
        // No pump after the save, so each caller pumps for as long as its check needs; the offline
        // test, for instance, pumps only 500.
        create.findViewById(R.id.save_button).performClick();
    }

    void addFile(String name) throws Exception {
        // Both storage permissions are granted before the add button is tapped, so the flow
        // reaches its chooser dialog.
        Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen(2003).findViewById(R.id.bottom_layout).performClick();
        AppStart.pump(300);
        // The first chooser option must start an ACTION_GET_CONTENT picker, as the next lines
        // check.
        pick(0);
        Intent picker = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Robolectric opens no picker, so the test writes the file into the app's files directory
        // and hands back its file URI itself.
        File file = new File(home.getFilesDir(), name);
        Files.write(file.toPath(), PDF);
        // The result goes straight to the folder fragment (2003) with request code 100, as if the
        // picker had returned.
        home.getChilds().getOneFragment(2003).onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppStart.pump(1000);
    }

    /** Picks an item of the list dialog on screen. */
    static void pick(int which) throws Exception {
        // The latest dialog may be a platform AlertDialog or an AppCompat one. Both expose their
        // ListView, and any other type fails the cast.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((androidx.appcompat.app.AlertDialog) d).getListView();
        // getView builds a fresh row for this position. performItemClick then runs the list's item
        // listener with it, using which as both position and id.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        AppStart.pump(300);
    }

    View openType(String typeName) throws Exception {
        click(home, "Carpeta de salud");
        View folder = screen(2003);
        // rv_options holds the document types. Clicking a type's row opens its document list,
        // screen 2016.
        rowOf(text(folder.findViewById(R.id.rv_options), typeName)).performClick();
        AppStart.pump(1500);
        return screen(2016);
    }

    /** The row (the clickable container) that holds a view. */
    static View rowOf(View v) {
        View row = v;
        // The view must sit inside a RecyclerView. Otherwise the climb reaches the top of the
        // tree, whose parent is not a View, and the cast throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    void confirmDialog() throws Exception {
        // Presses the positive button of each CustomDialog fragment attached to the activity's
        // fragment manager.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomDialog) {
                ((CustomDialog) f).getDialog().findViewById(R.id.btn_positive_button).performClick();
            }
        }
        AppStart.pump(1500);
    }

    // --- helpers: the screen Home shows, and its views by text

    View screen(int id) throws Exception {
        // Pumps first, so a screen change started by the previous action has finished before the
        // id is checked.
        AppStart.pump(300);
        assertEquals(id, home.actualFragmentId);
        // The fragment is looked up by its id in Home's registry, and its root view is returned
        // for searching.
        return home.getChilds().getOneFragment(id).getView();
    }

    static void click(Activity activity, String label) throws Exception {
        // The search runs depth-first from the window's root, so the first match in child order is
        // the one clicked.
        View v = text(activity.getWindow().getDecorView(), label);
        assertNotNull(label, v);
        // a device runs what is already queued (a reply to the screen being left) before it delivers the tap
        ShadowLooper.idleMainLooper();
        v.performClick();
        AppStart.pump(1500);
    }

    static View text(View view, String label) {
        // contentEquals compares by characters, so it matches styled CharSequence text as well as
        // a plain String.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, and the first hit in any subtree ends the
            // search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
