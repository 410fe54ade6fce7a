/*
 * Declares the three callbacks CoachMatronaWelcomePresenter drives, marked with
 * @ThreadDecoratedView for a thread-dispatching decorator.
 */
package com.quasatix.dkv.mvp.coach_reasons;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface CoachMatronaWelcomeView {
    void initUi();

    void updateUiConnectivity(final boolean showUi);

    void navigateTo(int serviceId);

}
