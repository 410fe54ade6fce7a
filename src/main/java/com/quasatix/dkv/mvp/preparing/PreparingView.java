/*
 * Screen callbacks used by PreparingPresenter; DecoratedPreparingView wraps implementations to run
 * them through a ThreadSpec.
 */
package com.quasatix.dkv.mvp.preparing;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface PreparingView {

    void goBackToLogin();

    void goInitialQuestionary();

    void goToHome ();

    void initUi();

    void refreshError(String s);
}
