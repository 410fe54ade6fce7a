/*
 * Gson model for the reply to creating a diary event. result and returnValue wrap a message and
 * data, and data holds the single Event the server stored plus the catalogue of event types as
 * TypeEvent entries. Gson fills each nested class from the keys in @SerializedName; the accessors
 * only read and write the public fields.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HealthDiaryEventCreateResponse {
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("returnValue")
    public ReturnValue returnValue;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * Mirrors HealthDiaryActivityListResponse.Activity but has type_event and where where Activity
     * has type_activity and location; the two classes are unrelated types, so one cannot be passed
     * where the other is expected.
     */
    public class Event {
        /**
         * An Integer that is null if the reply leaves the key out, so unboxing it to int would
         * throw NullPointerException.
         */
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("date")
        public String date;
        /**
         * Only a numeric code; Data.typeEvents holds the id, name and icon entries, and no code in
         * this class links an Event to one of them.
         */
        @Expose
        @SerializedName("type_event")
        public Integer typeEvent;
        @Expose
        @SerializedName("where")
        public String where;
        @Expose
        @SerializedName("who")
        public String who;
        @Expose
        @SerializedName("for_who")
        public String forWho;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("speciality")
        public String speciality;
        /**
         * Coordinates come back as Strings; the request has no latitude or longitude keys, only
         * location, so these are filled by the reply alone.
         */
        @Expose
        @SerializedName("latitude")
        public String latitude;
        @Expose
        @SerializedName("longitude")
        public String longitude;
        @Expose
        @SerializedName("id_external")
        public String idExternal;
        /**
         * Both timestamps are unparsed strings; comparing them as text gives a time order only if
         * their format sorts that way, which nothing here checks.
         */
        @Expose
        @SerializedName("inserted_date")
        public String insertedDate;
        @Expose
        @SerializedName("modified_date")
        public String modifiedDate;
        /**
         * Two links for the same event, one for the web and one for the app; either is null when
         * its key is absent.
         */
        @Expose
        @SerializedName("url_web")
        public String urlWeb;
        @Expose
        @SerializedName("url_app")
        public String urlApp;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getTypeEvent() {
            return typeEvent;
        }

        public void setTypeEvent(Integer typeEvent) {
            this.typeEvent = typeEvent;
        }

        public String getWhere() {
            return where;
        }

        public void setWhere(String where) {
            this.where = where;
        }

        public String getWho() {
            return who;
        }

        public void setWho(String who) {
            this.who = who;
        }

        public String getForWho() {
            return forWho;
        }

        public void setForWho(String forWho) {
            this.forWho = forWho;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getIdExternal() {
            return idExternal;
        }

        public void setIdExternal(String idExternal) {
            this.idExternal = idExternal;
        }

        public String getInsertedDate() {
            return insertedDate;
        }

        public void setInsertedDate(String insertedDate) {
            this.insertedDate = insertedDate;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public void setModifiedDate(String modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        public String getUrlWeb() {
            return urlWeb;
        }

        public void setUrlWeb(String urlWeb) {
            this.urlWeb = urlWeb;
        }

        public String getUrlApp() {
            return urlApp;
        }

        public void setUrlApp(String urlApp) {
            this.urlApp = urlApp;
        }
    }

    /**
     * Event type catalogue entry with the same id, name and icon keys as
     * HealthDiaryActivityListResponse.TypeActivity, yet a separate class, so a list of one is not
     * assignable to a list of the other.
     */
    public class TypeEvent {
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("icon")
        public String icon;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Holds one event object, not a list, next to the list of types; typeEvents is null when its
     * key is missing and empty when the JSON array is empty.
     */
    public class Data {
        @Expose
        @SerializedName("event")
        public Event event;
        @Expose
        @SerializedName("type_events")
        public List<TypeEvent> typeEvents;

        public Event getEvent() {
            return event;
        }

        public void setEvent(Event event) {
            this.event = event;
        }

        public List<TypeEvent> getTypeEvents() {
            return typeEvents;
        }

        public void setTypeEvents(List<TypeEvent> typeEvents) {
            this.typeEvents = typeEvents;
        }
    }

    /**
     * Same envelope shape as the other responses: check that data is non-null before reading
     * event, since Gson leaves it null when the key is absent.
     */
    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public Data data;
        @Expose
        @SerializedName("message")
        public String message;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
