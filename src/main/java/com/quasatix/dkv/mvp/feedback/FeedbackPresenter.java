/*
 * Drives the feedback screen. It initialises the view when attached and forwards connectivity
 * changes. It loads the logged-in user through GetUserDataEntity and maps it to UserData for
 * display. It also picks between the contact form and the store page from a star rating. All
 * output goes through getView().
 */
package com.quasatix.dkv.mvp.feedback;

import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;

public class FeedbackPresenter extends Presenter<FeedbackView> {

  public final Mapper<UserInfoDataEntity, UserData> mapper;

  public FeedbackPresenter(ViewInjector viewInjector, Mapper<UserInfoDataEntity, UserData> mapper) {
    super(viewInjector, FeedbackView.class);
    this.mapper = mapper;
  }

  @Override public void onViewAttached() {
    getView().initUi();
  }

  /**
   * The Boolean is unboxed for the view, so a null value throws NullPointerException.
   */
  public void connectivityChanged(Boolean isConnectionActive) {
    getView().updateUiConnectivity(isConnectionActive);
  }

  public void getLoggedUserInfo(Context context) {
    // The callback maps the loaded entity with the injected mapper before handing the result to
    // the view.
    GetUserDataEntity task = new GetUserDataEntity(result -> {
      UserData user = mapper.map(result);
      getView().showUserLoggedInfo(user);
    });
    task.execute(context);
  }

  public void userClickButton(float stars) {
    // Ratings below 4 go to the contact form and 4 or more go to the Play Store; for example, 3.5
    // redirects to the form and 4.0 to the store.
    if (stars < 4) {
      getView().redirectContactForm();
    } else {
      getView().redirectPlayStore();
    }
  }
}
