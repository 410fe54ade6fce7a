/*
 * Implements every HealthFolderLiteComponentView callback as an empty method, so a call on it does
 * nothing and returns at once.
 */
package com.quasatix.dkv.mvp.healthfolder_component;

import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.List;

/**
 * Keeps no state and touches none of its arguments, so null lists, users or messages are accepted
 * without error, and an instance can stand wherever a view is required but nothing should react.
 */
public class NullHealthFolderLiteComponentView implements HealthFolderLiteComponentView {
  @Override public void initializeUI() {

  }

  @Override public void initUi() {

  }

  @Override public void navigateTo(int navigationId) {

  }

  @Override public void sendListPosition(int listPosition) {

  }

  @Override public void onSuccessDocumentSend(SendFileToDoctorDataEntity send) {

  }

  @Override public void onErrorUploadingDocument() {

  }

  @Override public void onErrorDocumentList() {

  }

  @Override public void onSuccessDocumentList(List<DocumentTypeDataEntity> documentList) {

  }

  @Override public void refreshError(String message) {

  }

  @Override public void showUserLoggedInfo(UserData user) {

  }

  @Override public void onFamiliarListSuccess(List<RegisteredFamiliarDataEntity> familiarList) {

  }
}
