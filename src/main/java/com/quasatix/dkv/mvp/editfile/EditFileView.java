/*
 * Declares the callbacks EditFilePresenter makes on its view: setup, navigation, edit success or
 * error, family-member and subfolder list results, refresh errors, user info and connectivity.
 * DecoratedEditFileView implements it by wrapping another EditFileView.
 */
package com.quasatix.dkv.mvp.editfile;

import com.quasatix.dkv.entity.EditDocumentDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.ArrayList;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView public interface EditFileView {

  void initUi();

  void initializeFragment();

  void navigateTo(int navigation);

  void onDocumentEditedError(String error);

  void onDocumentEditedSuccess(EditDocumentDataEntity editDocumentDataEntity);

  void onFamiliarListError();

  void onFamiliarListSuccess(ArrayList<String> result);

  void onSubfolderListError();

  void onSubfolderListSuccess(ArrayList<String> result);

  void refreshError(String message);

  void showUserLoggedInfo(UserData userData);

  void updateUiConnectivity(boolean connectivity);
}
