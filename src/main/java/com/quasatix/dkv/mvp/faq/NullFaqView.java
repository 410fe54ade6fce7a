/*
 * Gives every FaqView method an empty body, so any call on it, getFaq included, returns at once
 * and changes nothing.
 */
package com.quasatix.dkv.mvp.faq;

import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.entity.UserData;

import java.util.HashMap;
import java.util.List;

public class NullFaqView implements FaqView {
    @Override
    public void updateUiConnectivity(Boolean hasConnection) {

    }

    @Override
    public void initUi() {

    }

    /**
     * The FAQ map and resource list are ignored, and null is accepted as well.
     */
    @Override
    public void showFaq(HashMap<Integer, List<FaqResponse.Faq>> list, List<FaqResponse.FaqResource> faqResources) {
    }

    @Override
    public void showFaqError(String message) {

    }

    @Override
    public void getFaq() {
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {

    }
}
