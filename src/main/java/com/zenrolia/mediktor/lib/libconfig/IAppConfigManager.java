package com.zenrolia.mediktor.lib.libconfig;

import android.app.TaskStackBuilder;

import com.zenrolia.mediktor.lib.enums.EnvironmentEnum;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;

import java.util.Hashtable;

/**
 * Settings the library reads from the host app. MediktorConfig is the field-backed implementation.
 */
public interface IAppConfigManager {
    // General App setup

    /**
     * Prepare the enviornment system to work with the right Mediktor system
     */
    EnvironmentEnum getMediktorEnvironment();

    String getWsUsr();

    String getWsPwd();

    /**
     * MediktorConfig falls back to getWsUsr() when no id is set.
     */
    String getWsUsrId();

    String getDeviceToken();

    String getGoogleLoginId();

    String getAppName();

    String getAppPackage();

    String getAppVersionName();

    /**
     * Implementations may return null. MediktorConfig always does.
     */
    TaskStackBuilder getChatStackActivityForExternUserGroup(ExternUserGroupVO externUserGroupVO);

    /**
     * Overrides an existing java class with another one which extends it.
     */
    void registerExtendedClasses();

    boolean useMediktorLegalTermsAndOnBoarding();

    boolean usesFacebookSdk();

    Hashtable<String, String> getProductSkus();

    Class getHomeClass();

    void updateExternUserInfo(ExternUserVO externUserVO);

    void trackPage(String pageTrackName);

    String getAppFileProviderAuthority();
}
