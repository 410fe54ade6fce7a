/*
 * Holds the account state and app preferences behind the user's server calls, filled from web
 * service replies in loadDataFromService. That method lets the superclass parse the reply first
 * and stops on error. Otherwise it picks fields by the service alias: login, register and
 * extern-user validation take the auth token, those same services move staged or extern-user
 * credentials into username and password, and server info updates the terms dates and notification
 * flags. It then compares the extern user id with the one MediktorCoreApp holds, and either drops
 * the pending preference changes or clears those the server already shows. Many setters and the
 * lazy unit and language getters call saveToFile, so reading a default can also write it.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.enums.EnumHeight;
import com.zenrolia.mediktor.lib.enums.EnumMetric;
import com.zenrolia.mediktor.lib.enums.EnumWeight;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vl.ProductVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerInfoVO extends GenericVO {
    /**
     * username and password hold the accepted credentials, while newUsername and newPassword hold
     * values staged before a login, register or validation call; loadDataFromService copies the
     * staged values across and clears them.
     */
    public String username, newUsername, password, newPassword, alias, conditionsLastModified, bdLastModified;
    public String conditionsLastAccepted;

    public boolean notifiable, notifications;
    public String language;
    public Date lastServerInfo;
    public EnumWeight weight;
    public EnumHeight height;
    public EnumMetric metric;

    public ArrayList<String> recentConsults = new ArrayList<String>();

    public String legalTermsDate;
    /**
     * Pending changes the user asked for, null when there are none; loadDataFromService resets
     * each to null once the reply shows the same value, or when the extern user has changed.
     */
    public Boolean activePartnerNewValue, notificationsNewValue;
    public String authToken, googleIdToken, externUserId, validationId;

    public boolean shownGeneralInfo = false;
    /**
     * Created lazily by acceptLegalTermsUrl; only the presence of a key is checked, never its
     * value.
     */
    public Hashtable<String, Boolean> shownChatLegalTermsUrl;

    /**
     * Marked transient, so default Java serialization skips it; setExternUserId sets it whenever
     * the id really changes.
     */
    public transient boolean changeExternuser = false;

    /**
     * Null until a reply without error is loaded, then a fresh list that only the register service
     * fills.
     */
    public List<ErrorVO> validationErrors;

    public boolean texttospeech = false;
    public boolean loadmorehistory = true;

    public ServerInfoVO() {
        super();
        // notifications starts as true here, but a server-info reply without that key sets it to
        // false.
        notifications = true;
        notificationsNewValue = null;
        activePartnerNewValue = null;
    }

    @Override
    public void loadDataFromService(String alias, Object data) throws SQLException, JSONException {
        // Superclass parsing runs first, and hasError is checked straight after it.
        super.loadDataFromService(alias, data);

        // On error the staged credentials are discarded so a later reply cannot copy them into
        // username and password; validationErrors keeps its earlier value.
        if (this.hasError()) {
            this.setNewUsername(null);
            this.setNewPassword(null);
            return;
        } else {
            validationErrors = new ArrayList<ErrorVO>();
        }

        // The cast expects every alias handled here to return a JSON object; any other type throws
        // ClassCastException.
        JSONObject jo = (JSONObject) data;

        if (WebServiceType.WEBSERVICE_LOGIN.toString().equals(alias) || WebServiceType.WEBSERVICE_EXTERNUSER_VALIDATION.toString().equals(alias) || WebServiceType.WEBSERVICE_REGISTER.toString().equals(alias)) {
            // Only these three services touch the token; a null authToken in the reply clears it.
            this.setAuthToken(jo.isNull("authToken") ? null : jo.getString("authToken"));
        }

        // Extern user
        JSONObject jExternUser = jo.isNull("externUser") ? null : jo.getJSONObject("externUser");
        ExternUserVO ext = null;
        if (jExternUser != null) {
            ext = new ExternUserVO();
            // The extern user block is parsed with the same alias, and its id goes through
            // setExternUserId, which raises the just-changed flag only when the id differs.
            ext.loadDataFromService(alias, jExternUser);
            this.setExternUserId(ext.getExternUserId());
        }

        if (WebServiceType.WEBSERVICE_REGISTER.toString().equals(alias)) {
            // Errores de validacion
            JSONArray jErrores = jo.isNull("validationErrors") ? null : jo.getJSONArray("validationErrors");
            if (jErrores != null) {
                // Each entry needs code and description keys; org.json getString throws
                // JSONException when one is missing.
                for (int i = 0; i < jErrores.length(); i++) {
                    JSONObject je = jErrores.getJSONObject(i);
                    ErrorVO err = new ErrorVO();
                    err.setCode(je.getString("code"));
                    err.setDescription(je.getString("description"));
                    validationErrors.add(err);
                }
            }

            // Usuario y password
            if (this.getGoogleIdToken() != null) {
                // With a Google ID token set, the token is cleared and the credentials come from
                // the externUser block's username and oldPassword keys.
                this.setGoogleIdToken(null);

                this.setUsername(jExternUser.isNull("username") ? null : jExternUser.getString("username"));
                this.setPassword(jExternUser.isNull("oldPassword") ? null : jExternUser.getString("oldPassword"));
            } else {
                // Otherwise the staged password goes through Utils.MD5 before it becomes password,
                // and both staged values are then cleared.
                this.setPasswordAndHashIt(getNewPassword());
                this.setUsername(getNewUsername());
                this.setNewUsername(null);
                this.setNewPassword(null);
            }
        } else if (WebServiceType.WEBSERVICE_EXTERNUSER_VALIDATION.toString().equals(alias)) {
            // Extern-user validation also passes the staged password through Utils.MD5, but takes
            // the username from the reply and leaves newUsername as it was.
            this.setPasswordAndHashIt(getNewPassword());
            this.setUsername(jExternUser.isNull("username") ? null : jExternUser.getString("username"));
            this.setNewPassword(null);
        }

        if (WebServiceType.WEBSERVICE_LOGIN.toString().equals(alias)) {
            // Login copies the staged password as it is, without Utils.MD5, and then clears both
            // staged fields.
            this.setPassword(getNewPassword());
            this.setUsername(getNewUsername());
            this.setNewPassword(null);
            this.setNewUsername(null);
        }

        if (WebServiceType.WEBSERVICE_SERVER_INFO.toString().equals(alias)) {
            this.conditionsLastModified = jo.isNull("conditionsLastModified") ? null : jo.getString("conditionsLastModified");
            this.bdLastModified = jo.isNull("bdLastModified") ? null : jo.getString("bdLastModified");
            this.legalTermsDate = jo.isNull("legalTermsDate") ? null : jo.getString("legalTermsDate");
            // Missing notifiable or notifications keys read as false, not as the constructor's
            // default.
            this.notifiable = jo.isNull("notifiable") ? false : jo.getBoolean("notifiable");
            this.notifications = jo.isNull("notifications") ? false : jo.getBoolean("notifications");
            // Stamped from the device clock at parse time, not taken from the reply.
            this.lastServerInfo = new Date();
        }

        // Check if user has changed. Remove prefs if needed
        String user = MediktorCoreApp.getInstance().getExternUserId();
        // If MediktorCoreApp has no extern user id, or it differs from this one, both pending
        // changes are dropped.
        if (user == null || !user.equals(this.externUserId)) {
            // User has changed. Remove prefs
            removeUserPreferences();
        } else {
            // User did not change, we set values unless we sent in the current request
            if (ext != null && activePartnerNewValue != null && activePartnerNewValue.booleanValue() == ext.isActivePartner()) {
                // A pending value equal to what the server now reports counts as applied and is
                // cleared; a different value stays pending.
                activePartnerNewValue = null;
            }
            if (notificationsNewValue != null && notificationsNewValue.booleanValue() == this.isNotifications()) {
                notificationsNewValue = null;
            }
            // This branch saves here; the other branch saves inside removeUserPreferences.
            this.saveToFile();
        }
    }

    /**
     * Clears both pending preference changes and saves through saveToFile.
     */
    public void removeUserPreferences() {
        activePartnerNewValue = null;
        notificationsNewValue = null;
        this.saveToFile();
    }

    @Override
    public void clearError() {
        // The cleared error is saved at once through saveToFile.
        super.clearError();
        this.saveToFile();
    }

    /**
     * Lazy default: a null weight becomes EnumWeight.METRIC through setWeight, which also saves;
     * getHeight and getMetric work the same way.
     */
    public EnumWeight getWeight() {
        if (this.weight != null) return this.weight;
        else {
            this.setWeight(EnumWeight.METRIC);
            return this.weight;
        }
    }

    public void setWeight(EnumWeight e) {
        this.weight = e;
        this.saveToFile();
    }

    public EnumHeight getHeight() {
        if (this.height != null) return this.height;
        else {
            this.setHeight(EnumHeight.METRIC);
            return this.height;
        }
    }

    public void setHeight(EnumHeight e) {
        this.height = e;
        this.saveToFile();
    }

    public EnumMetric getMetric() {
        if (this.metric != null) return this.metric;
        else {
            this.setMetric(EnumMetric.METRIC);
            return this.metric;
        }
    }

    public void setMetric(EnumMetric e) {
        this.metric = e;
        this.saveToFile();
    }

    /**
     * Returns the list itself, so changes made through it are saved only when some later call
     * saves.
     */
    public ArrayList<String> getRecentConsults() {
        return recentConsults;
    }

    public void setRecentConsults(ArrayList<String> recentConsults) {
        this.recentConsults = recentConsults;
        this.saveToFile();
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewUsername(String username) {
        this.newUsername = username;
    }

    public void setNewPassword(String password) {
        this.newPassword = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewUsername() {
        return newUsername;
    }

    /**
     * Stores the result of Utils.MD5 rather than the argument, so the caller passes the plain
     * value.
     */
    public void setPasswordAndHashIt(String password) {
        this.password = Utils.MD5(password);
    }

    public void setNewPasswordAndHashIt(String password) {
        this.newPassword = Utils.MD5(password);
    }

    public String getConditionsLastModified() {
        return conditionsLastModified;
    }

    public void setConditionsLastModified(String conditionsLastModified) {
        this.conditionsLastModified = conditionsLastModified;
    }

    public String getBdLastModified() {
        return bdLastModified;
    }

    public void setBdLastModified(String bdLastModified) {
        this.bdLastModified = bdLastModified;
    }

    public String getConditionsLastAccepted() {
        return conditionsLastAccepted;
    }

    public void setConditionsLastAccepted(String conditionsLastAccepted) {
        this.conditionsLastAccepted = conditionsLastAccepted;
    }

    /**
     * True only when both values are known and differ; for example accepted "A" against modified
     * "B" gives true, while a null on either side gives false.
     */
    public boolean isLegalAgreementUpdateNeeded() {
        if (this.conditionsLastModified != null && this.conditionsLastAccepted != null && !this.conditionsLastAccepted.equals(this.conditionsLastModified)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Also true when nothing was ever accepted, a case isLegalAgreementUpdateNeeded reports as
     * false.
     */
    public boolean isLegalAgreementNeeded() {
        return (conditionsLastAccepted == null || isLegalAgreementUpdateNeeded());
    }

    /**
     * Lazy default from the device locale: its first two letters, lowercased, pick es_ES, pt_BR or
     * it_IT, and anything else keeps en_EN; for example a default locale of pt_PT gives pt_BR. The
     * result is stored and saved, so later calls return it unchanged.
     */
    public String getLanguage() {
        if (language == null) {
            String newLanguage = "en_EN";
            String phoneLanguage = Locale.getDefault().toString();

            if (phoneLanguage != null && phoneLanguage.length() > 1) {
                String language = phoneLanguage.substring(0, 2).toLowerCase();

                if (language.equals("es")) {
                    newLanguage = "es_ES";
                }

                if (language.equals("pt")) {
                    newLanguage = "pt_BR";
                }

                if (language.equals("it")) {
                    newLanguage = "it_IT";
                }
            }

            this.language = newLanguage;
            saveToFile();
        }
        return language;
    }


    public void setLanguage(String language) {
        // Defaults to a full reload.
        setLanguage(language, true);
    }


    /**
     * With reloadAll the language is saved, the since-dates of the group, product, specialty and
     * message lists are removed and a full sync starts; without it only the field changes and
     * nothing is saved.
     */
    public void setLanguage(String language, boolean reloadAll) {
        this.language = language;

        if (reloadAll) {
            saveToFile();
            ExternUserGroupVL.removeSinceDate();
            ProductVL.removeSinceDate();
            SpecialtyVL.removeSinceDate();
            MessageVL.removeSinceDate();
            MediktorCoreApp.getInstance().doFullSync();
        }
    }

    public boolean isNotifiable() {
        return notifiable;
    }

    public void setNotifiable(boolean notifiable) {
        this.notifiable = notifiable;
    }

    public boolean isNotifications() {
        return notifications;
    }

    public void setNotifications(boolean notifications) {
        this.notifications = notifications;
    }

    @Override
    public void saveToFile() {
        super.saveToFile();
    }

    public Date getLastServerInfo() {
        return lastServerInfo;
    }

    public void setLastServerInfo(Date lastServerInfo) {
        this.lastServerInfo = lastServerInfo;
    }

    public String getLegalTermsDate() {
        return legalTermsDate;
    }

    public Boolean getActivePartnerNewValue() {
        return activePartnerNewValue;
    }

    public void setActivePartnerNewValue(Boolean activePartnerNewValue) {
        this.activePartnerNewValue = activePartnerNewValue;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }

    public void setGoogleIdToken(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public String getExternUserId() {
        return externUserId;
    }

    /**
     * Only a real change, including one to or from null, replaces the id and raises the
     * just-changed flag; setting the same id does nothing, and this method never clears the flag.
     */
    public void setExternUserId(String externUserId) {
        if ((this.externUserId == null && externUserId != null) || (this.externUserId != null && externUserId == null) || (this.externUserId != null && externUserId != null && !this.externUserId.equals(externUserId))) {
            this.externUserId = externUserId;
            this.setDidJustChangeExternUser(true);
        }
    }

    public boolean isShownGeneralInfo() {
        return shownGeneralInfo;
    }

    public void setShownGeneralInfo(boolean shownGeneralInfo) {
        this.shownGeneralInfo = shownGeneralInfo;
    }

    /**
     * The map is created on first use; a repeated URL just overwrites its entry, and Hashtable
     * rejects a null url with NullPointerException.
     */
    public void acceptLegalTermsUrl(String url){
        if(shownChatLegalTermsUrl == null){
            shownChatLegalTermsUrl = new Hashtable<String, Boolean>();
        }
        shownChatLegalTermsUrl.put(url, true);
    }
    /**
     * Returns false before any URL was accepted, since the map is still null.
     */
    public boolean isShownChatLegalTermsUrl(String url){
        if(shownChatLegalTermsUrl == null){
            return false;
        }
        return shownChatLegalTermsUrl.get(url) != null;
    }

    /**
     * The list is kept newest first: it is reversed to oldest first, the entry is appended, and
     * the list is reversed back. A repeat moves to the front, a new entry is added while fewer
     * than five exist, and otherwise the oldest is dropped first; for example [e,d,c,b,a] plus f
     * gives [f,e,d,c,b]. An empty string changes nothing but still saves.
     */
    public void addRecentConsult(String recentConsult) {
        Collections.reverse(this.recentConsults);

        if (!recentConsult.equals("")) {
            if (this.recentConsults.contains(recentConsult)) {
                this.recentConsults.remove(this.recentConsults.indexOf(recentConsult));
                this.recentConsults.add(recentConsult);
            } else if (this.recentConsults.size() < 5) {
                this.recentConsults.add(recentConsult);
            } else if (this.recentConsults.size() >= 5) {
                this.recentConsults.remove(0);
                this.recentConsults.add(recentConsult);
            }
        }
        Collections.reverse(this.recentConsults);

        saveToFile();
    }

    public boolean getDidJustChangeExternUser() {
        return changeExternuser;
    }

    public void setDidJustChangeExternUser(boolean changeExternuser) {
        this.changeExternuser = changeExternuser;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public List<ErrorVO> getValidationErrors() {
        return validationErrors;
    }

    public void setValidationErrors(List<ErrorVO> validationErrors) {
        this.validationErrors = validationErrors;
    }

    public Boolean getNotificationsNewValue() {
        return notificationsNewValue;
    }

    public void setNotificationsNewValue(Boolean notificationsNewValue) {
        this.notificationsNewValue = notificationsNewValue;
    }

    public boolean isTexttospeech() {
        return texttospeech;
    }

    public void setTexttospeech(boolean texttospeech) {
        this.texttospeech = texttospeech;
    }

    public boolean isLoadmorehistory() {
        return loadmorehistory;
    }

    public void setLoadmorehistory(boolean loadmorehistory) {
        this.loadmorehistory = loadmorehistory;
    }

    public String getValidationId() {
        return validationId;
    }

    public void setValidationId(String validationId) {
        this.validationId = validationId;
    }
}
