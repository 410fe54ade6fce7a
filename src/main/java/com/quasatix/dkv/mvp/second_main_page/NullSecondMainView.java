/*
 * Implements SecondMainView with methods that all do nothing, so any call a presenter makes on it
 * has no effect and needs no null check. Arguments are never read and may be null.
 */
package com.quasatix.dkv.mvp.second_main_page;

import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;

@SuppressWarnings(value = "unchecked")
public class NullSecondMainView implements SecondMainView {
    /**
     * Each empty body returns at once, so click and navigation calls sent here are silently
     * dropped.
     */
    @Override
    public void coachClick() {

    }

    @Override
    public void getOpenList(CoachListOpenCaseDataEntity coach) {

    }

    @Override
    public void getOpenListError(String error) {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void navigateTo(int destinationId) {

    }

    @Override
    public void openDigitalDoctor() {

    }

    @Override
    public void openExternalApp(String url) {

    }

    @Override
    public void profileClick() {

    }

    @Override
    public void refreshError(String title) {

    }

    @Override
    public void updateUiConnectivity(boolean internetAvailable) {

    }
}
