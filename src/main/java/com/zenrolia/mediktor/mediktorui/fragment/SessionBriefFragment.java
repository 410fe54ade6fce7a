/*
 * Shows a session's brief as HTML in a web view and lets the user share it as an HTML file or
 * email it as a PDF attachment. The session id comes from saved state first and from fragment
 * arguments second, and onCreateView wraps it in a new SessionVO that SessionBO fills
 * asynchronously. Replies arrive through the message bus in processMessage: the HTML reply is
 * loaded into the web view, and the PDF-download reply opens a mail intent with the downloaded
 * file. Subscription happens in onResume and is dropped in onPause, so replies that arrive while
 * paused are not handled here.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Fragment que pinta el brief de una sesion
 */

public class SessionBriefFragment extends GenericFragment {
    /**
     * Web view control that displays the brief; its content is set only when the HTML reply
     * reaches processMessage.
     */
    public GenericWebViewControl webV;
    public View mainLayout;
    /**
     * Stays null if neither saved state nor arguments carry a "sessionId", and the SessionVO is
     * then built with a null id.
     */
    public String sessionId;

    /**
     * Request object handed to SessionBO; processMessage compares incoming messages to it by
     * reference, so only replies for this exact instance are acted on.
     */
    public SessionVO currentSession;


    /**
     * Streams src into dst in 1 KB chunks, truncating dst if it already exists. The nested finally
     * blocks close the output and then the input even when a read or write throws, and the
     * IOException still propagates to the caller.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, so the loop stops there; a 2500-byte file is
                // copied as 1024 + 1024 + 452 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Renders the web view into a bitmap and writes it as report.png in the app's files directory.
     * Returns that file, or null if any step throws.
     */
    public static File screenshot(WebView view) {
        try {
            view.getScale();
            int height = view.getContentHeight();
            // The bitmap takes the size of the web view's first child; a missing child or a zero
            // dimension throws, which the catch below turns into a null result.
            Bitmap bitmap = Bitmap.createBitmap(view.getChildAt(0).getWidth(), view.getChildAt(0).getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.draw(c);
            File image = new File(MediktorApp.getInstance().getAppContext().getFilesDir(), "report.png");
            boolean created = image.createNewFile();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 0 does not lower the image quality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
            byte[] byteArray = stream.toByteArray();
            FileOutputStream fos = new FileOutputStream(image);
            try {
                fos.write(byteArray);
                fos.flush();
            } finally {
                fos.close();
            }

            return image;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String getTitle() {
        return Utils.getText("title_sessionbrief");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu titles are replaced with localized texts after inflation, so the titles in the menu
        // XML are overridden.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_session_brief, menu);

        MenuItem te = menu.findItem(R.id.menu_sessionbrief_share);
        MenuItem correo = menu.findItem(R.id.menu_sessionbrief_email);
        te.setTitle(Utils.getText("compartir_web"));
        correo.setTitle(Utils.getText("enviar_correo"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainLayout = inflater.inflate(R.layout.layout_webview_generic, container, false);
        webV = (GenericWebViewControl) mainLayout.findViewById(R.id.webViewGeneric);

        // Saved state is read first; arguments are only consulted below while sessionId is still
        // null, so a restored id wins over the original one.
        if (savedInstanceState != null) {
            try {
                String sessionIdSaved = savedInstanceState.getString("sessionId");
                if (sessionIdSaved != null) {
                    sessionId = sessionIdSaved;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (this.sessionId == null) {
            // Inicializo desde los datos del fragment
            Bundle args = getArguments();
            if (args != null) {
                try {
                    String sessionIdSaved = args.getString("sessionId");
                    if (sessionIdSaved != null) {
                        sessionId = sessionIdSaved;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // A fresh SessionVO is built each time the view is created, so earlier HTML is gone and
        // replies meant for an older instance fail the reference check in processMessage.
        currentSession = new SessionVO();
        currentSession.setSessionId(sessionId);

        return mainLayout;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Email only starts the PDF download; the mail intent is sent later, when the PDF-download
        // reply reaches processMessage.
        if (item.getItemId() == R.id.menu_sessionbrief_email) {

            MediktorCoreApp.getBO(SessionBO.class).doGetSessionInfoPdf(currentSession);
            return true;

        } else if (item.getItemId() == R.id.menu_sessionbrief_share) {

            // Sharing uses whatever HTML the last HTML reply stored on currentSession.
            compartirHtml(currentSession.getSessionInfoHtml());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Unsubscribing on pause keeps bus messages from reaching this fragment while it is not
        // visible.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/PreDiagnosticoDetalle");
        // Subscribes for SessionVO messages, which carry both the HTML and the PDF replies.
        RFMessage.addSubscriberForClass(SessionVO.class, SessionBriefFragment.this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is saved; the brief itself is fetched again through updateData.
        if (sessionId != null) {
            outState.putString("sessionId", sessionId);
        }
    }

    @Override
    public void processMessage(RFMessageNotifyParams messageParams, RFMessage message) {
        super.processMessage(messageParams, message);

        // Failed replies are ignored entirely: the web view keeps its old content and no mail is
        // opened.
        if (message.hasError()) return;

        // Messages from comunications
        if (WebServiceType.WEBSERVICE_SESSION_INFO_HTML.equals(messageParams.getNotificationType())) {
            // Both the type check and the reference check are needed, because other SessionVO
            // objects on the bus also reach this subscriber.
            if (message instanceof SessionVO && message == currentSession) {
                if (currentSession.getSessionInfoHtml() != null) {
                    String html = currentSession.getSessionInfoHtml();
                    // A null base URL makes relative links in the HTML resolve against
                    // about:blank.
                    webV.getWebView().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                }
            }
        }

        if (WebServiceType.WEBSERVICE_SESSION_PDF_DOWNLOAD.equals(messageParams.getNotificationType())) {
            if ((message instanceof SessionVO) && (message == currentSession)) {

                // The PDF is looked up in the app's private files directory under the name
                // SessionVO gives for the system.
                final File f = MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(this.currentSession.getFilenameForSystem());

                // If the download reply arrives but no file exists, nothing is shown to the user.
                if (f.exists()) {
                    compartirPdf(f);
                }
            }
        }
    }

    @Override
    public void updateData() {
        super.updateData();

        // Asks SessionBO for the brief HTML; the result arrives asynchronously through
        // processMessage.
        MediktorCoreApp.getBO(SessionBO.class).doSessionInfoHtml(currentSession);
    }

    /**
     * Sends an HTML body as text: Html.fromHtml turns the markup into styled text. If no app can
     * handle the intent, a short toast is shown.
     */
    public void sendMail(String asunto, String cuerpo) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(cuerpo));
        try {
            startActivity(emailIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(),
                    R.string.no_app_available,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the HTML to prediagnostico.html, exposes it through the configured FileProvider
     * authority and opens a chooser titled with the localized "send_to" text.
     */
    public void compartirHtml(String cuerpo) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // Grants the receiving app read access to the content URI, which it cannot open without
        // this permission.
        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType("text/html");

        // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
        // paths configured for that authority.
        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(MediktorCoreApp.getInstance().getAppContext(),
                MediktorApp.getInstance().getAppConfigManager().getAppFileProviderAuthority(),
                GuardarResultFichero(cuerpo, "prediagnostico.html")));

        try {
            startActivity(Intent.createChooser(sendIntent, Utils.getText("send_to")));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(),
                    R.string.no_app_available,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes data as UTF-8 to a file named asunto in the app's files directory, replacing any
     * earlier file. Every exception is swallowed, so the caller gets the File even when writing
     * failed.
     */
    public File GuardarResultFichero(String data, String asunto) {
        File ff = null;
        Writer x = null;
        FileOutputStream fich = null;
        try {
            ff = new File(MediktorApp.getInstance().getAppContext().getFilesDir(),
                    asunto);
            // Deleting first means the file is rewritten from scratch rather than appended to.
            ff.delete();
            fich = new FileOutputStream(ff);
            x = new BufferedWriter(new OutputStreamWriter(fich, "UTF-8"));
            x.write(data);
        } catch (Exception ex) {
        } finally {
            try {
                if (x != null) x.close();
            } catch (Exception ex) {
            }
            try {
                if (fich != null) fich.close();
            } catch (Exception ex2) {
            }
        }
        // ff is null only if building the File threw; otherwise it is returned whether or not the
        // write succeeded.
        return ff;
    }

    /**
     * Attaches the downloaded PDF to a mail whose subject comes from the localized
     * "title_mail_PreDiagnostico" text.
     */
    public void compartirPdf(File file) {
        this.sendMail(com.zenrolia.mediktor.lib.utils.Utils.getText("title_mail_PreDiagnostico"), file);
    }

    /**
     * Attaches the file as application/pdf through a FileProvider content URI and starts the
     * intent directly, without a chooser; a toast reports when no app can handle it.
     */
    public void sendMail(String subject, File file) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setData(Uri.parse("mailto:"));
        sendIntent.setType("application/pdf");
        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), MediktorApp.getInstance().getAppConfigManager().getAppFileProviderAuthority(), file));

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {

            startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(),
                    R.string.no_app_available,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
