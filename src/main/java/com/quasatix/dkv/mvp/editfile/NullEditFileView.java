/*
 * An EditFileView whose every method is empty, so every presenter call made on it, including
 * success and error callbacks, is dropped. It holds no state.
 */
package com.quasatix.dkv.mvp.editfile;

import com.quasatix.dkv.entity.EditDocumentDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.ArrayList;

public class NullEditFileView implements EditFileView {

  @Override
  public void initUi() {

  }

  @Override
  public void initializeFragment() {
  }

  @Override
  public void navigateTo(int navigation) {
  }

  @Override
  public void onDocumentEditedError(String error) {
  }

  /**
   * A completed edit delivered here is discarded, so no result reaches the user.
   */
  @Override
  public void onDocumentEditedSuccess(EditDocumentDataEntity editDocumentDataEntity) {
  }

  @Override
  public void onFamiliarListError() {
  }

  @Override
  public void onFamiliarListSuccess(ArrayList<String> result) {
  }

  @Override
  public void onSubfolderListError() {
  }

  @Override
  public void onSubfolderListSuccess(ArrayList<String> result) {
  }

  /**
   * Token refresh errors sent here are also discarded, with no message shown.
   */
  @Override
  public void refreshError(String message) {
  }


  @Override public void showUserLoggedInfo(UserData userData) {

  }

  @Override public void updateUiConnectivity(boolean connectivity) {

  }
}
