/*
 * Groups the string keys and values that are shared across the app in static fields. They include
 * application and source labels, type labels, map key names, incoming notification type names and
 * the action names that PayloadManager maps those types to. Most of the fields are not final; only
 * numericCode and reminderIntervalMs are.
 */
package com.quasatix.dkv.general;

public class Constants {

    public static String appIdQc = "DKV_QC";
    public static String csaludSource = "CSALUD";
    public static String diaryType = "DIARIO";
    public static String eVisitType = "EVISITA";
    public static String tableType = "CUADRO";

    /**
     * Key names that callers use to read identifiers by name.
     */
    public static String serviceIdKey = "service_id";
    public static String encounterIdKey = "encounter_id";
    public static String appointmentIdKey = "appointment_id";
    public static String actIdKey = "act_id";

    /**
     * Notification type names that PayloadManager.getAction compares against the incoming message
     * type.
     */
    public static String encounterCreatedType = "encounter_created";
    public static String encounterNewMessageType = "encounter_new_message";
    public static String encounterClosedType = "encounter_closed";
    public static String encounterReminderType = "encounter_reminder";
    public static String encounterVideoStartupType = "encounter_video_startup";

    public static String encounterVideoStartupAltType = "encounter_video_startup";

    /**
     * Action names that PayloadManager.getAction returns for the matched notification types.
     */
    public static String openCordovaType = "open_cordova";
    public static String openCordovaNewMessageType = "open_cordova_new_message";
    public static String encounterClosedAltType = "encounter_closed";
    public static String launchVideocallType = "launch_videocall";
    public static String dateReminderType = "date_reminder";
    public static String noneType = "nothing";
    public static String callType = "call";

    /**
     * Begins with '&', so it can only be appended after a URL that already has a query parameter.
     */
    public static String configQuerySuffix = "&c=CONFG";

    public static final Integer numericCode = 17016;

    public static String brandName = "Doctor24";

    /**
     * 1800000 ms is 30 minutes (1800 seconds).
     */
    public static final Long reminderIntervalMs = 1800000L;
}
