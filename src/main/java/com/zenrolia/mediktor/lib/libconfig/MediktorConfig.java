/*
 * Holds the host app's library setup in public fields and serves it through the IAppConfigManager
 * getters. Several getters fall back when their field is unset. App name, package and version are
 * read from the MediktorCoreApp context; the device token comes from the stored GCM registration
 * id, then the device id. The environment defaults to DEV and the user id to wsUsr. Class
 * substitutions queued with extendClass reach MediktorCoreApp only when registerExtendedClasses
 * runs. Analytics and user-info updates go to optional callbacks and are dropped when none is set.
 */
package com.zenrolia.mediktor.lib.libconfig;

import android.app.TaskStackBuilder;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.enums.EnvironmentEnum;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MediktorConfig implements IAppConfigManager {
    public String wsUsr;
    public String wsPwd;
    public String wsUsrId;
    public String deviceToken;
    public String googleLoginId;
    public String appName;
    public String appPackage;
    public String appVersionName;
    public CustomAnalytics customAnalytics;
    public UpdatedExternUserInfoCallback updatedExternUserInfoCallback;
    public boolean useMediktorLegalTermsAndOnBoarding = false;
    public Class homeClass = null;
    public EnvironmentEnum mediktorEnvironment;
    public String appFileProviderAuthority;
    public List<ExtendedClassInfo> extendedClassInfoList = new ArrayList<>();
    public Hashtable<String, String> productSkus = new Hashtable<>();

    /**
     * Only wsUsr and wsPwd are checked. With throwException false, a missing value yields false
     * instead of an exception.
     */
    public boolean assertConfigOk(boolean throwException) throws Exception {

        if (wsUsr == null || wsPwd == null) {
            if (throwException) {
                throw new Exception("Bad Ws Config, wsUsr and wsPwd must be set");
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Only records the pair; duplicates are appended as they are, and nothing is registered until
     * registerExtendedClasses runs.
     */
    public void extendClass(Class originClass, Class targetClass) {
        ExtendedClassInfo info = new ExtendedClassInfo()
                .oldClass(originClass)
                .newClass(targetClass);
        extendedClassInfoList.add(info);
    }

    public String getAppFileProviderAuthority() {
        return appFileProviderAuthority;
    }

    /**
     * An explicit appName wins; otherwise the name is read from the app context. Only Error is
     * caught here, so an Exception from Utils propagates. With no app instance the result is null.
     */
    public String getAppName() {
        if (appName != null) {
            return appName;
        } else if (MediktorCoreApp.getInstance() != null) {
            try {
                return Utils.getAppName(MediktorCoreApp.getInstance().getAppContext());
            } catch (Error e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same fallback chain as getAppName: the field, then the app context, then null.
     */
    public String getAppPackage() {
        if (appPackage != null) {
            return appPackage;
        } else if (MediktorCoreApp.getInstance() != null) {
            try {
                return Utils.getAppPackage(MediktorCoreApp.getInstance().getAppContext());
            } catch (Error e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same fallback chain as getAppName, applied to the version name.
     */
    public String getAppVersionName() {
        if (appVersionName != null) {
            return appVersionName;
        } else if (MediktorCoreApp.getInstance() != null) {
            try {
                return Utils.getAppVersionName(MediktorCoreApp.getInstance().getAppContext());
            } catch (Error e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds no back stack; callers receive null.
     */
    public TaskStackBuilder getChatStackActivityForExternUserGroup(ExternUserGroupVO externUserGroupVO) {
        return null;
    }

    public String getDeviceToken() {
        if (deviceToken != null) {
            return deviceToken;
        } else if (MediktorCoreApp.getInstance() != null && MediktorCoreApp.getBO(ConfigurationBO.class).getGCMRegistrationId(MediktorCoreApp.getInstance().getAppContext()) != null) {
            return MediktorCoreApp.getBO(ConfigurationBO.class).getGCMRegistrationId(MediktorCoreApp.getInstance().getAppContext());
        } else {
            return Utils.getDeviceID();
        }

    }

    @Override
    public String getGoogleLoginId() {
        return googleLoginId;
    }

    public Class getHomeClass() {
        return homeClass;
    }

    /**
     * An unset environment is treated as DEV.
     */
    public EnvironmentEnum getMediktorEnvironment() {
        if (mediktorEnvironment != null) {
            return mediktorEnvironment;
        } else {
            return EnvironmentEnum.DEV;
        }
    }

    public Hashtable<String, String> getProductSkus() {
        return productSkus;
    }

    public void setProductSkus(Hashtable<String, String> productSkus) {
        this.productSkus = productSkus;
    }

    public String getWsPwd() {
        return wsPwd;
    }

    public String getWsUsr() {
        return wsUsr;
    }

    /**
     * Falls back to wsUsr when no separate id was set, so both can be the same string.
     */
    public String getWsUsrId() {
        if (wsUsrId != null) {
            return wsUsrId;
        } else {
            return wsUsr;
        }
    }

    /**
     * Overrides an existing java class with another one which extends it.
     */
    public void registerExtendedClasses() {
        // Calls MediktorCoreApp.getInstance() with no null check, so this must run after the app
        // instance exists. Entries are registered in the order they were added.
        for (ExtendedClassInfo ec : this.extendedClassInfoList) {
            MediktorCoreApp.getInstance().registerExtendedClass(ec.oldClass, ec.newClass);
        }
    }

    /**
     * Does nothing when no CustomAnalytics callback was assigned.
     */
    public void trackPage(String pageTrackName) {
        if (customAnalytics != null) {
            this.customAnalytics.trackPage(pageTrackName);
        }
    }

    public void updateExternUserInfo(ExternUserVO externUserVO) {
        // Without a callback the update is ignored.
        if (updatedExternUserInfoCallback != null) {
            this.updatedExternUserInfoCallback.updateExternUserInfo(externUserVO);

        }
    }

    public boolean useMediktorLegalTermsAndOnBoarding() {
        return useMediktorLegalTermsAndOnBoarding;
    }


    public boolean usesFacebookSdk() {
        return false;
    }

    public interface CustomAnalytics {
        void trackPage(String pageTrackName);
    }

    public interface UpdatedExternUserInfoCallback {
        void updateExternUserInfo(ExternUserVO externUserVO);
    }

    /**
     * Inner class with a private constructor, so instances are created only inside MediktorConfig,
     * through extendClass.
     */
    public class ExtendedClassInfo {
        public Class oldClass;
        public Class newClass;

        private ExtendedClassInfo() {}

        /**
         * Fluent setter returning this, so extendClass can chain both setters.
         */
        public ExtendedClassInfo oldClass(Class value) {
            this.oldClass = value;
            return this;
        }

        public ExtendedClassInfo newClass(Class value) {
            this.newClass = value;
            return this;
        }
    }
}
