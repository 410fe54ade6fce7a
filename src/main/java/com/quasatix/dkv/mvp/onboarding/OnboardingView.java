/*
 * Lists the callbacks the onboarding presenter sends to its screen, carrying the library's
 * ThreadDecoratedView annotation.
 */
package com.quasatix.dkv.mvp.onboarding;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface OnboardingView {
    void goLogin();
    void goSupportFragment();
    void initUi();
    void nextPage(int actualPage);
    void updateDots(int actualPage);
}
