/*
 * Presenter for the document screen. On attach it asks the view to set up its UI.
 * getLoggedUserInfo loads the stored user entity and passes the mapped UserData to the view.
 * navigateToDoctors24 switches the view to the Doctors24 screen and then sends the document and
 * token through ComunicatorManager.
 */
package com.quasatix.dkv.mvp.document_view;

import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.message.DocumentMessage;
import com.quasatix.dkv.ui.generator.ChildGenerator;

public class DocumentViewPresenter extends Presenter<DocumentView> {

  public final UseCaseInvoker mUseCaseInvoker;
  public final Mapper<UserInfoDataEntity, UserData> mMapper;

  public DocumentViewPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      final Mapper<UserInfoDataEntity, UserData> mapper) {
    super(viewInjector, DocumentView.class);
    mUseCaseInvoker = useCaseInvoker;
    mMapper = mapper;
  }

  public void getLoggedUserInfo(Context context) {

    // GetUserDataEntity returns the entity through the lambda, which maps it to UserData before
    // the view shows it; the task needs a Context to execute.
    new GetUserDataEntity(info -> getView().showUserLoggedInfo(mMapper.map(info))).execute(context);
  }

  /**
   * Navigation is requested before the message is sent, so the screen switch happens even if the
   * send fails.
   */
  public void navigateToDoctors24(DocumentDataEntity documentDataEntity, String token) {
    // 2045: Doctors24 screen
    getView().navigateTo(ChildGenerator.FRAGMENT_DOCTOR_24_HOURS);
    try {
      // 1001: message carrying the document to Doctors24
      ComunicatorManager.getInstance()
          .sendMessage(1001,
              new DocumentMessage(documentDataEntity, token));
    } catch (ComunicatorSendException e) {
      // A failed send is only printed; the caller gets no signal of it.
      e.printStackTrace();
    }
  }

  @Override public void onViewAttached() {
    getView().initUi();
  }
}
