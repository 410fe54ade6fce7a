/*
 * Screen contract for consent; the annotation marks it for thread decoration by the
 * threaddecoratedview library.
 */
package com.quasatix.dkv.mvp.consent;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface ConsentView {

    void initUi();

    void showConsent(String message);

    void goHome();

    void logout();

    void refreshError(String error);

    void navigateTo(int pageId);
}
