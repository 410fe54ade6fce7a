/*
 * Lists the calls made on the FAQ screen; DecoratedFaqView forwards them through a ThreadSpec, and
 * NullFaqView ignores them.
 */
package com.quasatix.dkv.mvp.faq;

import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.entity.UserData;

import java.util.HashMap;
import java.util.List;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface FaqView {

    void updateUiConnectivity(Boolean hasConnection);

    void initUi();

    void showUserLoggedInfo(UserData userData);

    /**
     * Keys are resource ids from FaqPresenter's grouping, with -1 for FAQs that have none.
     */
    void showFaq(HashMap<Integer, List<FaqResponse.Faq>> list, List<FaqResponse.FaqResource> faqResources);

    void showFaqError(String message);

    void getFaq();
}
