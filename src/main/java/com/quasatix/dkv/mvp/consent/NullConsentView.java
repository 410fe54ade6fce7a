/*
 * Implements ConsentView with empty methods, so navigation, logout, errors and consent text sent
 * to it are silently dropped.
 */
package com.quasatix.dkv.mvp.consent;

public class NullConsentView implements ConsentView {
    @Override
    public void goHome() {}

    @Override
    public void initUi() {}

    @Override
    public void logout() {}

    @Override
    public void navigateTo(int pageId) {}

    @Override
    public void refreshError(String message) {

    }

    @Override
    public void showConsent(String message) {}

}
