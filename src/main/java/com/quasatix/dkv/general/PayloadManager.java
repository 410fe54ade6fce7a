/*
 * Maps an incoming notification's type string to an action name from Constants. It compares the
 * type against the known encounter types in order, and the first exact match wins. A null message,
 * a null type or an unknown type all give Constants.noneType.
 */
package com.quasatix.dkv.general;

import com.quasatix.dkv.api.entity.NotificationMessageObject;

/**
 * Clase manejadora del tipo de payload de una notificacion
 */
public class PayloadManager {

    public static String getAction(NotificationMessageObject message) {
        String payload = null;
        if(message == null || message.getType() == null)
            return Constants.noneType;
        if(message.getType().equals(Constants.encounterCreatedType))
            payload = Constants.openCordovaType;
        else if(message.getType().equals(Constants.encounterNewMessageType))
            payload = Constants.openCordovaNewMessageType;
        else if(message.getType().equals(Constants.encounterClosedType)) {
            // Closed encounters map to a constant that has the same text as the incoming type.
            payload = Constants.encounterClosedAltType;
        } else if(message.getType().equals(Constants.encounterReminderType)) {
            payload = Constants.dateReminderType;
        } else if(message.getType().equals(Constants.encounterVideoStartupType)) {
            payload = Constants.launchVideocallType;
        } else if(message.getType().equals(Constants.encounterVideoStartupAltType)) {
            payload = Constants.noneType;
        } else
            payload = Constants.noneType;
        return payload;
    }
}
