/*
 * Holds its view directly rather than through a view injector. navigateToDoctors24 asks the view
 * to navigate with the epigraph and request code 2045. It then calls doLogout on the Mediktor
 * library's ConfigurationBO, after the navigation request has been issued.
 */
package com.quasatix.dkv.mvp.checksymptom;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;

public class CheckSymptomAskDoctorPresenter {

    public CheckSymptomAskDoctorView mSummaryView;

    public CheckSymptomAskDoctorPresenter(CheckSymptomAskDoctorView view) {

        this.mSummaryView = view;

    }

    public void navigateToDoctors24(String epigraph) {
        mSummaryView.navigateTo(epigraph, 2045);
        MediktorCoreApp.getBO(ConfigurationBO.class).doLogout();
    }


}
