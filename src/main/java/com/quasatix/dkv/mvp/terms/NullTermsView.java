/*
 * A TermsView whose methods do nothing.
 */
package com.quasatix.dkv.mvp.terms;

public class NullTermsView implements TermsView {
  @Override public void initUi() {

  }

  @Override public void loadUrl(String url) {

  }
}
