/*
 * Wraps a Boolean, a String or a document list in a message object tagged with idSent and sends it
 * through the given ComunicatorManager under the what code. A ComunicatorSendException is printed
 * and swallowed, so callers get no sign that a send failed.
 */
package com.quasatix.dkv.general.utils;

import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.DocumentListMessage;
import com.quasatix.dkv.message.StringMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageUtils {

    // An instance is created once when the class is loaded
    static {
        new MessageUtils();
    }

    public static void sendBooleanMessage(ComunicatorManager comunicatorManager, int what, Boolean result, String idSent) {
        DefaultBooleanMessage mess = new DefaultBooleanMessage(result, idSent);
        try {
            comunicatorManager.sendMessage(what, mess);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    public static void sendStringMessage(ComunicatorManager comunicatorManager, int what, String data, String idSent) {
        StringMessage mess = new StringMessage(data, idSent);
        try {
            comunicatorManager.sendMessage(what, mess);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not alter
     * the message's list; a null list throws from addAll.
     */
    public static void sendDocumentList(ComunicatorManager comunicatorManager, int what, List<DocumentDataEntity> list, String idSent){
        List<DocumentDataEntity> temp = new ArrayList<>();
        temp.addAll(list);
        DocumentListMessage mess = new DocumentListMessage(temp, idSent);
        try {
            comunicatorManager.sendMessage(what, mess);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds and sends the same DefaultBooleanMessage as sendBooleanMessage.
     */
    public static void sendDefaultBooleanMessage(ComunicatorManager comunicatorManager, int what, Boolean result, String idSent) {
        DefaultBooleanMessage mess = new DefaultBooleanMessage(result, idSent);
        try {
            comunicatorManager.sendMessage(what, mess);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

}
