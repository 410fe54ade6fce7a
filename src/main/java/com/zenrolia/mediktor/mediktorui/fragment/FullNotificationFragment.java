/*
 * Shows one stored message in a web view and marks it read. The message is identified by the
 * "sourceId" and "messageId" extras of the hosting activity's intent; if either is missing, the
 * activity is finished and no view is returned. updateData fetches the message through MessageBO
 * and loads its HTML body. On first view it also sets the read flag and date, marks the message
 * NotSent, saves it and queues it for sync. The title comes from the loaded message, so it stays
 * empty until updateData has found one.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.support.SyncStatus;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.Date;

public class FullNotificationFragment extends GenericFragment {

    public View mainLayout;
    public GenericWebViewControl webViewGeneric;

    public String sourceId;
    public String messageId;
    /**
     * Loaded by updateData and read by getTitle.
     */
    public MessageVO message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_full_notifications, container, false);

        // The ids come from the activity's intent, not from the fragment arguments.
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("sourceId") == true) {
            sourceId = intent.getStringExtra("sourceId");
        }
        if (intent.hasExtra("messageId") == true) {
            messageId = intent.getStringExtra("messageId");
        }

        // Both ids are required; finishing here keeps updateData from running with either one
        // missing.
        if (messageId == null || sourceId == null) {
            getActivity().finish();
            return null;
        }

        webViewGeneric = (GenericWebViewControl) mainLayout.findViewById(R.id.webViewGeneric);

        // Called directly so the content and read state are set as soon as the view is built.
        updateData();

        return mainLayout;
    }

    @Override
    public String getTitle() {
        String title = "";
        if (message != null) {
            if (message.getTitle() != null) {
                title = message.getTitle();
            }
        }
        return title;
    }

    /**
     * Builds a sample HTML_BODY message with fixed texts and source id "123".
     */
    private MessageVO createMSG() {
        MessageVO m = new MessageVO(MediktorCoreApp.getBO(MessageBO.class).getNewMessageData());
        m.setTitle("Titulo 1");
        m.setSubtitle("Subtitulo 1");
        m.setBody("<h1>Heading Text</h1><p>Mensaje de prueba para <strong> Notificaciones </strong> </p>" +
                "<img src=\"https://images.example/profile_images/sample_bigger.png\">" +
                "<blockquote>Example from <a href=www.health-portal.example\">health-portal.example<a></blockquote>");
        m.setSourceId("123");
        m.setType(MessageType.HTML_BODY);

        return m;
    }

    @Override
    public void updateData() {

        if (messageId != null || sourceId != null) {
            message = MediktorCoreApp.getBO(MessageBO.class).getMessageWithId(sourceId, messageId);

            // HTML_DOCUMENT messages also call reloadSingleActivityTitle; every other type,
            // including HTML_BODY, goes to loadBody, which loads the body the same way.
            if (message != null && message.getType() != null) {
                if (message.getType().equals(MessageType.HTML_DOCUMENT)) {
                    loadPage();
                    reloadSingleActivityTitle();
                } else {
                    loadBody();
                }
            }

            // Only an unread message is changed, so reopening a message does not save or sync it
            // again.
            if (message != null && !message.isRead()) {
                message.setIsRead(true);
                message.setReadDate(new Date());

                // NotSent is set before saving so that the stored record shows the read change
                // still needs syncing.
                message.setStatus(SyncStatus.NotSent);
                message.save();

                //Y lo encolo para ser sincronizado
                MediktorCoreApp.getBO(MessageBO.class).doSyncMessage(message);
            }
        }
    }

    private void loadPage() {
        try {
            // The body is loaded as inline HTML in UTF-8 with no base URL, so relative links
            // inside it have no base to resolve against.
            webViewGeneric.getWebView().loadDataWithBaseURL(null, message.getBody(), "text/html", "UTF-8", null);
            webViewGeneric.getWebView().setActivated(false);
            webViewGeneric.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } catch (Exception e) {
            // Any failure while loading, such as a missing web view, is printed and the view is
            // left without content.
            e.printStackTrace();
        }
    }

    /**
     * Uses the same loading steps as loadPage.
     */
    private void loadBody() {
        try {
            webViewGeneric.getWebView().loadDataWithBaseURL(null, message.getBody(), "text/html", "UTF-8", null);
            webViewGeneric.getWebView().setActivated(false);
            webViewGeneric.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
