/*
 * Drives the onboarding pager. It keeps the current page index, advances it when the next button
 * is clicked, and resyncs it whenever the view reports a page change. On the last page, or on
 * discard, it routes to support if a bearer token is stored and to login otherwise. It asks the
 * view to build its UI once the view is attached.
 */
package com.quasatix.dkv.mvp.onboarding;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.general.utils.Utils;

public class OnboardingPresenter extends Presenter<OnboardingView> {

    /**
     * Zero-based index. pageUpdated overwrites it with whatever page the view reports.
     */
    public int actualPage = 0;


    public OnboardingPresenter(ViewInjector viewInjector) {
        super(viewInjector, OnboardingView.class);
    }

    public void discardButtonClicked() {
        handleNextScreen();
    }

    private void handleNextScreen(){
        if(hasToken()){
            getView().goSupportFragment();
        }else{
            getView().goLogin();
        }
    }

    public boolean hasToken(){
        // A token string holding only the "Bearer " prefix counts as no token.
        return !Utils.getBearerToken().equals("Bearer ");
    }

    public void nextButtonClicked() {
        // Pages run from 0 to 3. On page 2 the index becomes 3 and nextPage(3) is sent. A click
        // while on page 3 leaves the pager instead.
        if(actualPage < 3){
            actualPage++;
            getView().nextPage(actualPage);
        }else{
            handleNextScreen();
        }
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void pageUpdated(int page) {
        actualPage = page;
        getView().updateDots(actualPage);
    }
}
