/*
 * Coordinates app-wide configuration work: checking Google Play services, building a Google
 * sign-in client, and sending login, registration, server info, language, localization and
 * statement requests through the shared WebServiceDAO. Responses arrive later in processMessage,
 * which the constructor subscribes to by message class. processMessage saves results to disk and
 * clears the in-flight flags. On login changes or logout it wipes local user data, restarts the
 * web socket and starts a full sync. Server info, languages and localization each use a
 * running/queued flag pair, so calls made while a request is in flight become one follow-up
 * request sent after the response is handled.
 */
package com.zenrolia.mediktor.lib.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.support.GenericBusParams;
import com.zenrolia.mediktor.lib.model.vl.CategoryVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vl.LanguagesVL;
import com.zenrolia.mediktor.lib.model.vl.LocalizationVL;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vl.ProductVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.AnalyticsVO;
import com.zenrolia.mediktor.lib.model.vo.CategoryVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.vo.ServiceCheckVO;
import com.zenrolia.mediktor.lib.model.ws.AcceptTermsResponse;
import com.zenrolia.mediktor.lib.utils.Utils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class ConfigurationBO extends GenericBO {

    public static final String TAG = ConfigurationBO.class.getName();
    public static final String EXTRA_MESSAGE = "message";
    /**
     * Key under which storeRegistrationId writes, and getGCMRegistrationId reads, the push
     * registration id in the app's private preferences.
     */
    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String PROPERTY_APP_VERSION = "appVersion";
    /**
     * Request code passed to the Play services error dialog, so the activity result from the
     * user's resolution attempt can be matched to it.
     */
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * TODO: Replace with your project's Sender ID
     */
    public static final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Each running flag marks a request in flight and is cleared in processMessage when its
     * response arrives. Each queued flag records that another call came in meanwhile. The fields
     * are volatile so a write on the response thread is visible to callers on other threads.
     * stopSyncs resets all six.
     */
    public volatile boolean localizationRunning = false;
    public volatile boolean localizationQueued = false;
    public volatile boolean languagesRunning = false;
    public volatile boolean languagesQueued = false;
    public volatile boolean serverInfoRunning = false;
    public volatile boolean serverInfoQueued = false;


    /**
     * Registers for the four message classes whose responses processMessage handles.
     */
    public ConfigurationBO() {
        RFMessage.addSubscriberForClass(ServerInfoVO.class, this);
        RFMessage.addSubscriberForClass(LocalizationVL.class, this);
        RFMessage.addSubscriberForClass(CategoryVL.class, this);
        RFMessage.addSubscriberForClass(LanguagesVL.class, this);
    }

    /**
     * Returns true only when Play services report SUCCESS. Otherwise it posts a system
     * notification. It then shows a resolution dialog when the error is user-resolvable, or logs
     * that the device is unsupported, and returns false.
     */
    public boolean checkPlayServices() {
        GoogleApiAvailability googleAPIAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleAPIAvailability.isGooglePlayServicesAvailable(MediktorCoreApp.getInstance().getAppContext());
        if (resultCode != ConnectionResult.SUCCESS) {
            googleAPIAvailability.showErrorNotification(MediktorCoreApp.getInstance().getAppContext(), resultCode);
            if (googleAPIAvailability.isUserResolvableError(resultCode)) {
                // A dialog needs a foreground activity; without one, the notification posted above
                // is the only thing shown.
                if (MediktorCoreApp.getInstance().getCurrentActivity() != null) {
                    googleAPIAvailability.getErrorDialog(MediktorCoreApp.getInstance().getCurrentActivity(), resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                }
            } else {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    public void doForgotPassword(ServerInfoVO entity) {
        WebServiceDAO.getInstance().doRequestForgotPassword(entity);
    }

    public void doGetGroupedStatements() {
        WebServiceDAO.getInstance().doRequestObligatoryStatements(getGroupedStatementsFromDisk());
    }

    /**
     * Sends the app's current server info object as the request body.
     */
    public void doGetServerInfo() {
        doGetServerInfo(MediktorCoreApp.getInstance().getServerInfo());
    }

    /**
     * Synchronized, so two callers cannot both see serverInfoRunning as false and send two
     * requests. The info is written to disk before it is sent.
     */
    public synchronized void doGetServerInfo(ServerInfoVO info) {
        if (serverInfoRunning) {
            serverInfoQueued = true;
        } else {
            serverInfoRunning = true;
            serverInfoQueued = false;

            info.saveToFile();

            WebServiceDAO.getInstance().doRequestServerInfo(info);
        }
    }

    public void doGetServiceCheck(ServiceCheckVO serviceCheckVO) {
        WebServiceDAO.getInstance().doRequestServiceCheck(serviceCheckVO);
    }

    public void doGetSpecialtyList(SpecialtyVL entity) {
        WebServiceDAO.getInstance().doRequestSpecialtyList(entity);
    }

    public void doLogin(ServerInfoVO serverInfo) {
        WebServiceDAO.getInstance().doRequestLogin(serverInfo);
    }

    /**
     * Sends the logout request, then wipes local user data and credentials at once without waiting
     * for the reply. It then notifies the server info's subscribers with WEBSERVICE_LOGOUT and no
     * operation object. A successful logout response wipes again in processMessage and restarts
     * the web socket and full sync.
     */
    public void doLogout() {
        ServerInfoVO info = MediktorCoreApp.getInstance().getServerInfo();
        WebServiceDAO.getInstance().doRequestLogout(info);
        this.wipeout(info);

        GenericBusParams params = new GenericBusParams();
        params.setOperationObject(null);
        params.setNotificationType(WebServiceType.WEBSERVICE_LOGOUT);
        MediktorCoreApp.getInstance().getServerInfo().notifySubscribers(params);
    }

    public void doRegister(ServerInfoVO info) {
        WebServiceDAO.getInstance().doRequestRegister(info);
    }

    public void doRequestAcceptTerms(AcceptTermsResponse response) {
        WebServiceDAO.getInstance().doRequestAcceptTerms(response);
    }

    /**
     * Sends a language list request unless one is in flight, in which case it only marks one as
     * queued. processMessage sends the queued request after saving the response.
     */
    public void doSyncLanguages() {
        if (languagesRunning) {
            languagesQueued = true;
        } else {
            languagesRunning = true;
            languagesQueued = false;
            WebServiceDAO.getInstance().doRequestLanguages(MediktorCoreApp.getInstance().getLanguages());
        }
    }

    /**
     * Same running/queued scheme as doSyncLanguages, sending the app's current localization
     * object.
     */
    public void doSyncLocalization() {
        if (localizationRunning) {
            localizationQueued = true;
        } else {
            localizationRunning = true;
            localizationQueued = false;
            WebServiceDAO.getInstance().doRequestLocalization(MediktorCoreApp.getInstance().getLocalization());
        }
    }

    /**
     * Wraps the action name in a new AnalyticsVO and sends it; nothing is stored locally.
     */
    public void doTrackAction(String action) {
        AnalyticsVO analyticsVO = new AnalyticsVO();
        analyticsVO.setTrackAction(action);
        WebServiceDAO.getInstance().doRequestAnalytics(analyticsVO);
    }

    /**
     * Linear search of the statement categories cached on disk, matched by id; returns null when
     * none matches.
     */
    public CategoryVO getCategoryFromDisk(String categoryId) {
        CategoryVL groupedStatements = getGroupedStatementsFromDisk();
        for (CategoryVO categoryVO : groupedStatements)
            if (categoryVO.getCategoryId().equals(categoryId))
                return categoryVO;
        return null;
    }

    /**
     * Null for unauthenticated users. Otherwise it is Utils.MD5 of the lowercased username, extern
     * user id and password joined by colons. For example, "User", "42" and "pw" hash the string
     * "user:42:pw".
     */
    public String getExternUserAuthHash() {
        String externUserAuth = null;
        if (MediktorCoreApp.getInstance().isAuthenticatedUser()) {
            ServerInfoVO info = MediktorCoreApp.getInstance().getServerInfo();
            externUserAuth = Utils.MD5(info.getUsername().toLowerCase() + ":" + info.getExternUserId()+ ":" + info.getPassword());
        }
        return externUserAuth;
    }

    /**
     * Builds a query-string fragment: externUserId in both cases, plus externUserAuth for
     * authenticated users, e.g. "externUserId=42&externUserAuth=<hash>".
     */
    public String getExternUserAuthParams() {
        String sParams;
        if (MediktorCoreApp.getInstance().isAuthenticatedUser()) {
            String externUserAuthHash = this.getExternUserAuthHash();
            sParams = "externUserId=" + MediktorCoreApp.getInstance().getExternUserId() + "&externUserAuth=" + externUserAuthHash;
        } else {
            sParams = "externUserId=" + MediktorCoreApp.getInstance().getExternUserId();
        }
        return sParams;
    }

    public String getExternUserAuthToken() {
        return MediktorCoreApp.getInstance().getServerInfo().getAuthToken();
    }

    /**
     * Preferences file named after MediktorCoreApp's simple class name, opened in private mode on
     * the application context.
     */
    public SharedPreferences getGCMPreferences(Context context) {
        return MediktorCoreApp.getInstance().getAppContext().getSharedPreferences(MediktorCoreApp.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * An empty stored string is treated like a missing one, so callers only need a null check.
     */
    public String getGCMRegistrationId(Context context) {
        SharedPreferences prefs = this.getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, null);

        if (registrationId == null || registrationId.isEmpty()) {
            return null;
        }
        return registrationId;
    }

    /**
     * A read failure is printed and swallowed; when nothing was read, it falls back to a new
     * instance from MediktorCoreApp.getNewInstance.
     */
    public CategoryVL getGroupedStatementsFromDisk() {
        CategoryVL statements = null;
        try {
            statements = CategoryVL.readFromFile(CategoryVL.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (statements == null)
            statements = MediktorCoreApp.getInstance().getNewInstance(CategoryVL.class);
        return statements;
    }

    /**
     * Reads the language list cached on disk, not from the server, with the same fallback as
     * getGroupedStatementsFromDisk.
     */
    public LanguagesVL getLanguagesFromServer() {
        LanguagesVL languages = null;
        try {
            languages = LanguagesVL.readFromFile(LanguagesVL.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (languages == null)
            languages = MediktorCoreApp.getInstance().getNewInstance(LanguagesVL.class);
        return languages;
    }

    /**
     * Same disk-then-fallback pattern for the saved server info, which doGetServerInfo and
     * processMessage write.
     */
    public ServerInfoVO getLastServerInfoWithLocalData() {
        ServerInfoVO serverInfo = null;
        try {
            serverInfo = GenericVO.readFromFile(ServerInfoVO.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (serverInfo == null)
            serverInfo = MediktorCoreApp.getInstance().getNewInstance(ServerInfoVO.class);
        return serverInfo;
    }

    /**
     * Returns null when no Google login client id is configured. Otherwise it builds options
     * asking for an ID token for that id plus the email. enableAutoManage ties the client's
     * connection to the given activity's lifecycle and reports connection failures to the
     * listener.
     */
    public GoogleApiClient initGoogleSignInAPI(FragmentActivity activity, GoogleApiClient.OnConnectionFailedListener listener) {
        MediktorCoreApp.getInstance().getCurrentActivity();
        String id = GlobalConstants.getGoogleLoginId();
        if (id == null)
            return null;
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(id)
                .requestEmail()
                .build();
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(MediktorCoreApp.getInstance().getAppContext())
                .enableAutoManage(activity, listener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();
        return googleApiClient;
    }


    /**
     * Runs the base handling first, then the rest under this object's lock. It clears the running
     * flag that matches the response type. On error, login, register and extern user validation
     * responses drop the pending new username and password and save that. On success, server info,
     * statements, localization and languages responses are saved to disk, and any queued request
     * is sent now that its flag is clear.
     */
    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);
        synchronized (this) {
            if (message instanceof LocalizationVL) {
                if (WebServiceType.WEBSERVICE_LOCALIZATION_LIST.equals(params.getNotificationType())) {
                    localizationRunning = false;
                }
            }
            if (message instanceof ServerInfoVO) {
                if (WebServiceType.WEBSERVICE_SERVER_INFO.equals(params.getNotificationType())) {
                    serverInfoRunning = false;
                }
            }
            if (message instanceof LanguagesVL) {
                if (WebServiceType.WEBSERVICE_LANGUAGE_LIST.toString().equals(params.getNotificationType())) {
                    languagesRunning = false;
                }
            }

            if (message.hasError()) {
                if (WebServiceType.WEBSERVICE_LOGIN.toString().equals(params.getNotificationType()) ||
                        WebServiceType.WEBSERVICE_REGISTER.toString().equals(params.getNotificationType()) ||
                        WebServiceType.WEBSERVICE_EXTERNUSER_VALIDATION.toString().equals(params.getNotificationType())) {
                    // The cast assumes these three notification types carry a ServerInfoVO.
                    ServerInfoVO entity = (ServerInfoVO) message;
                    entity.setNewUsername(null);
                    entity.setNewPassword(null);
                    entity.saveToFile();
                }

            } else {
                if (WebServiceType.WEBSERVICE_LOGIN.toString().equals(params.getNotificationType()) ||
                        WebServiceType.WEBSERVICE_REGISTER.toString().equals(params.getNotificationType()) ||
                        WebServiceType.WEBSERVICE_EXTERNUSER_VALIDATION.toString().equals(params.getNotificationType())) {
                    ServerInfoVO entity = (ServerInfoVO) message;
                    // Returning here skips the wipe and resync when the same extern user
                    // authenticated again.
                    if (!entity.getDidJustChangeExternUser())
                        return;

                    // User data is cleared before the web socket restart and full sync, so the new
                    // user's data is not mixed with the old.
                    this.removeUserData();
                    WebServiceDAO.getInstance().doRestartWebSocket();
                    MediktorCoreApp.getInstance().doFullSync();
                } else if (WebServiceType.WEBSERVICE_LOGOUT.toString().equals(params.getNotificationType())) {
                    ServerInfoVO entity = (ServerInfoVO) message;
                    // Clears user data and credentials from the entity the logout response carries
                    // before resyncing.
                    this.wipeout(entity);
                    WebServiceDAO.getInstance().doRestartWebSocket();
                    MediktorCoreApp.getInstance().doFullSync();
                } else if (WebServiceType.WEBSERVICE_SERVER_INFO.toString().equals(params.getNotificationType())) {
                    ServerInfoVO entity = (ServerInfoVO) message;
                    entity.saveToFile();
                    // The follow-up goes through doGetServerInfo, which sets running again and
                    // clears the queued flag.
                    if (serverInfoQueued) {
                        MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();
                    }
                } else if (WebServiceType.WEBSERVICE_OBLIGATORY_STATEMENTS.toString().equals(params.getNotificationType())) {
                    CategoryVL entity = (CategoryVL) message;
                    entity.saveToFile();
                } else if (WebServiceType.WEBSERVICE_LOCALIZATION_LIST.toString().equals(params.getNotificationType())) {
                    LocalizationVL entity = (LocalizationVL) message;
                    entity.saveToFile();
                    if (localizationQueued)
                        MediktorCoreApp.getBO(ConfigurationBO.class).doSyncLocalization();
                } else if (WebServiceType.WEBSERVICE_LANGUAGE_LIST.toString().equals(params.getNotificationType())) {
                    LanguagesVL entity = (LanguagesVL) message;
                    entity.saveToFile();
                    if (languagesQueued)
                        MediktorCoreApp.getBO(ConfigurationBO.class).doSyncLanguages();
                }
            }
        }
    }

    /**
     * Clears user-scoped caches: specialty and product sync dates, group and message since-dates,
     * and all sessions, messages, groups and group members through their BOs. Credentials are left
     * to removeUserInfo.
     */
    public void removeUserData() {
        this.removeUserSyncDates();
        ExternUserGroupVL.removeSinceDate();
        MessageVL.removeSinceDate();
        MediktorCoreApp.getBO(SessionBO.class).removeAllSessions();
        MediktorCoreApp.getBO(MessageBO.class).removeAllMessages();
        MediktorCoreApp.getBO(ExternUserGroupBO.class).removeAllGroups();
        MediktorCoreApp.getBO(ExternUserGroupMemberBO.class).removeAllGroupUsers();
    }

    /**
     * Clears the identity and credential fields, including any pending new username and password,
     * and saves the result to disk.
     */
    public void removeUserInfo(ServerInfoVO info) {
        info.setExternUserId(null);
        info.setUsername(null);
        info.setPassword(null);
        info.setNewUsername(null);
        info.setNewPassword(null);
        info.saveToFile();
    }

    public void removeUserSyncDates() {
        SpecialtyVL.removeSinceDate();
        ProductVL.removeSinceDate();
    }

    /**
     * Only resets the flags. Requests already sent are not touched, and their responses still
     * reach processMessage.
     */
    public void stopSyncs() {
        serverInfoRunning = false;
        serverInfoQueued = false;
        localizationQueued = false;
        localizationRunning = false;
        languagesRunning = false;
        languagesQueued = false;
    }

    /**
     * commit writes synchronously and returns whether it succeeded; the result is ignored here.
     */
    public void storeRegistrationId(Context context, String registrationId) {
        SharedPreferences prefs = this.getGCMPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, registrationId);
        editor.commit();
    }

    /**
     * Used both by doLogout and by the logout response in processMessage; user data goes first,
     * then credentials are cleared and saved.
     */
    public void wipeout(ServerInfoVO info) {
        this.removeUserData();
        this.removeUserInfo(info);
    }
}
