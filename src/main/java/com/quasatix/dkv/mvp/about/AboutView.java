/*
 * Declares the calls the about presenter makes on its view; @ThreadDecoratedView pairs it with
 * DecoratedAboutView, which wraps an implementation.
 */
package com.quasatix.dkv.mvp.about;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface AboutView {

  void initUi();

  void navigateTo(int requestCode);

  void updateUiConnectivity(boolean status);
}
