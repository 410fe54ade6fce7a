/*
 * Implements PreparingView with empty bodies, so any call made on it, including refreshError with
 * any message, has no effect.
 */
package com.quasatix.dkv.mvp.preparing;

public class NullPreparingView implements PreparingView {
    @Override
    public void goBackToLogin() {
    }

    @Override
    public void goInitialQuestionary() {
    }

    @Override
    public void goToHome() {
    }

    @Override
    public void initUi() {
    }

    @Override
    public void refreshError(String message) {
    }
}
