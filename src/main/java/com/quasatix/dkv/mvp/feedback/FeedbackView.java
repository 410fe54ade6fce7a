/*
 * Lists the calls the feedback presenter makes on its screen; the ThreadDecoratedView annotation
 * marks it for a thread-dispatching wrapper such as DecoratedFeedbackView.
 */
package com.quasatix.dkv.mvp.feedback;

import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView public interface FeedbackView {
  void initUi();
  void updateUiConnectivity(boolean isConnectionActive);

  void showUserLoggedInfo(UserData userData);
  void redirectContactForm();
  void redirectPlayStore();
}
