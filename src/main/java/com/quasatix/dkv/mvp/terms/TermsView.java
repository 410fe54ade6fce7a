/*
 * The two operations TermsPresenter calls, marked for thread decoration.
 */
package com.quasatix.dkv.mvp.terms;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView public interface TermsView {

  void initUi();

  void loadUrl(String url);
}
