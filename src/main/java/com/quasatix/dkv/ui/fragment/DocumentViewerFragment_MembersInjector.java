/*
 * Supplies DocumentViewerFragment with its DocumentViewPresenter by writing the
 * mDocumentViewPresenter field. The instance holds a provider, and injectMembers passes whatever
 * it returns to the static setter, which can also be called with a presenter directly.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.document_view.DocumentViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentViewerFragment_MembersInjector implements MembersInjector<DocumentViewerFragment> { public final Provider<DocumentViewPresenter> mDocumentViewPresenterProvider; public DocumentViewerFragment_MembersInjector(Provider<DocumentViewPresenter> mDocumentViewPresenterProvider) {  this.mDocumentViewPresenterProvider = mDocumentViewPresenterProvider; } 
  public static MembersInjector<DocumentViewerFragment> create(Provider<DocumentViewPresenter> mDocumentViewPresenterProvider) {  return new DocumentViewerFragment_MembersInjector(mDocumentViewPresenterProvider); } 
  /**
   * The provider is queried once per injection, and the field is overwritten each time
   * injectMembers runs on the same fragment.
   */
  @Override public void injectMembers(DocumentViewerFragment instance) {  injectMDocumentViewPresenter(instance, mDocumentViewPresenterProvider.get()); } 
  public static void injectMDocumentViewPresenter(DocumentViewerFragment instance, DocumentViewPresenter mDocumentViewPresenter) {  instance.mDocumentViewPresenter = mDocumentViewPresenter; } 
 }
