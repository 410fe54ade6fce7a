/*
 * Declares the calls a document screen's presenter makes on its view; DecoratedDocumentView
 * implements it by wrapping another DocumentView.
 */
package com.quasatix.dkv.mvp.document_view;

import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView public interface DocumentView {

  void initUi();

  void navigateTo(int screenNumber);

  void showUserLoggedInfo(UserData userData);

  void updateUiConnectivity(boolean connectivityState);
}
