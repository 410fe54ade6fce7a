/*
 * Drives the edit-file screen. It sets up the view, navigates back to one of two health folder
 * screens, and turns subfolder and family-member lists into display strings. An edit runs
 * EditDocumentUseCase through the UseCaseInvoker, and success is mapped to EditDocumentDataEntity.
 * An error whose message is "401" triggers one token refresh and a retry of the same edit.
 * isFirstErrorOAuthToken is shared by all edits on this presenter, so any later 401 logs the user
 * out instead.
 */
package com.quasatix.dkv.mvp.editfile;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.architecture.mvp.usecase.UseCaseResult;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.entity.EditFileRequest;
import com.quasatix.dkv.api.entity.EditFileResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.EditDocumentDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.puteditdocument.EditDocumentDataError;
import com.quasatix.dkv.usecase.puteditdocument.EditDocumentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import java.util.ArrayList;
import java.util.List;

public class EditFilePresenter extends Presenter<EditFileView> {
  public final ViewInjector viewInjector;
  public final UseCaseInvoker useCaseInvoker;
  public final EditDocumentUseCase editDocumentUseCase;
  public final Mapper<EditFileResponse, EditDocumentDataEntity> editDocumentMapper;
  public RefreshTokenUseCase mRefreshTokenUseCase;
  public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;

  /**
   * Starts true and is set false by the first 401. Nothing in this class sets it back, so only one
   * refresh is attempted per presenter instance.
   */
  public boolean isFirstErrorOAuthToken = true;

  public EditFilePresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      EditDocumentUseCase editDocumentUseCase,
      Mapper<EditFileResponse, EditDocumentDataEntity> mEditDocumentMapper,
      RefreshTokenUseCase refreshTokenUseCase,
      final Mapper<UserInfoDataEntity, UserData> mapperUserData) {
    super(viewInjector, EditFileView.class);
    this.viewInjector = viewInjector;
    this.useCaseInvoker = useCaseInvoker;
    this.editDocumentUseCase = editDocumentUseCase;
    this.editDocumentMapper = mEditDocumentMapper;
    this.mRefreshTokenUseCase = refreshTokenUseCase;
    this.mMapperUserData = mapperUserData;
  }

  @Override public void onViewAttached() {
    getView().initUi();
  }

  public void initializeFragment() {
    getView().initializeFragment();
  }

  /**
   * An edit opened from the search screen returns to the health folder; any other returns to the
   * health folder component screen.
   */
  public void navigateToPreviousFragment(boolean fromSearchFragment) {
    if (fromSearchFragment) moveToHealthFolder();
    else moveToHealthFolderComponent();
  }

  private void moveToHealthFolder() {
    // 2003: health folder screen
    getView().navigateTo(ChildGenerator.FRAGMENT_HEALTHFOLDER);
  }

  private void moveToHealthFolderComponent() {
    // 2037: health folder component screen
    getView().navigateTo(ChildGenerator.FRAGMENT_HEALTHFOLDER_LITE_COMPONENT);
  }

  /**
   * connectivity must not be null, because it is unboxed to boolean for the view.
   */
  public void connectivityChanged(Boolean connectivity) {
    getView().updateUiConnectivity(connectivity);
  }

  public void editDocument(final Activity activity, int currentFamiliarPosition, String idFile,
      EditFileRequest editFileRequest) {
    // Parameters are stored on the shared use case before each execution; the retry calls this
    // method again, which sets them anew.
    editDocumentUseCase.setRequestParams(activity, currentFamiliarPosition, idFile, editFileRequest);
    new UseCaseExecution(editDocumentUseCase).result(new UseCaseResult<EditFileResponse>() {
      @Override public void onResult(EditFileResponse result) {
        getView().onDocumentEditedSuccess(editDocumentMapper.map(result));
      }
    }).error(EditDocumentDataError.class, new UseCaseResult<EditDocumentDataError>() {
      @Override public void onResult(EditDocumentDataError error) {
        // A 401 is recognised only by the error's message text, compared ignoring case; any other
        // message is converted by Utils.convertError for display.
        if (error.getMessage().equalsIgnoreCase("401")) {
          // Refresh the token once and retry; a second 401 sends the user back to login
          if (isFirstErrorOAuthToken) {
            new UseCaseExecution(mRefreshTokenUseCase).result(new UseCaseResult<ApiRefreshTokenResponse>() {

              @Override
              public void onResult(ApiRefreshTokenResponse result) {
                // The retry repeats the whole path, including this 401 check.
                editDocument(activity, currentFamiliarPosition, idFile, editFileRequest);
              }
            }).error(RefreshDataError.class, new UseCaseResult<RefreshDataError>() {
              @Override
              public void onResult(RefreshDataError error) {
                // A failed refresh shows fixed text and does not retry the edit.
                getView().refreshError("Token Error");
              }
            }).execute(useCaseInvoker);
            // Cleared as soon as the refresh is started. Example: first edit gets 401, flag true,
            // refresh runs, flag false; the retried edit gets 401 again and takes the logout
            // branch.
            isFirstErrorOAuthToken = false;
          } else {
            Utils.logoutToLogin(activity);
          }
        } else {
          getView().onDocumentEditedError(Utils.convertError(error.getMessage()));
        }
      }
    }).execute(useCaseInvoker);
  }

  /**
   * An empty list is reported as an error, not as an empty success; otherwise the names are
   * collected in list order.
   */
  public void getSubfolderStringList(List<DocumentTypeDataEntity> listSubfolders) {
    if (listSubfolders.isEmpty()) {
      getView().onSubfolderListError();
    } else {
      ArrayList<String> result = new ArrayList<>();
      for (DocumentTypeDataEntity d : listSubfolders) {
        result.add(d.getName());
      }
      getView().onSubfolderListSuccess(result);
    }
  }

  /**
   * Each family member becomes one string joined from name and last name by
   * Utils.concatCapitalizedWords; an empty list goes to onFamiliarListError.
   */
  public void getFamiliarStringList(List<RegisteredFamiliarDataEntity> listFamiliars) {
    if (listFamiliars.isEmpty()) {
      getView().onFamiliarListError();
    } else {
      ArrayList<String> familiars = new ArrayList<>();
      for (RegisteredFamiliarDataEntity f : listFamiliars) {
        familiars.add(Utils.concatCapitalizedWords(f.getName(), f.getLastName()));
      }
      getView().onFamiliarListSuccess(familiars);
    }
  }

  public void getLoggedUserInfo(Context context) {
    // Same path as the document screen: the callback maps the stored entity to UserData for the
    // view.
    new GetUserDataEntity(info -> getView().showUserLoggedInfo(mMapperUserData.map(info))).execute(context);
  }
}
