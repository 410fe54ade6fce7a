/*
 * Supplies DiaryFragment's sibling Doctor24Fragment with its Doctor24Presenter by writing the
 * mDoctor24Presenter field. It is built with a provider.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.doctor_24h.Doctor24Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Doctor24Fragment_MembersInjector implements MembersInjector<Doctor24Fragment> { public final Provider<Doctor24Presenter> mDoctor24PresenterProvider; public Doctor24Fragment_MembersInjector(Provider<Doctor24Presenter> mDoctor24PresenterProvider) {  this.mDoctor24PresenterProvider = mDoctor24PresenterProvider; } 
  public static MembersInjector<Doctor24Fragment> create(Provider<Doctor24Presenter> mDoctor24PresenterProvider) {  return new Doctor24Fragment_MembersInjector(mDoctor24PresenterProvider); } 
  /**
   * Asks the provider for a presenter on every call, so whether each fragment gets a new presenter
   * or a shared one depends on the provider's scope.
   */
  @Override public void injectMembers(Doctor24Fragment instance) {  injectMDoctor24Presenter(instance, mDoctor24PresenterProvider.get()); } 
  /**
   * Static so a presenter can be assigned directly without a provider.
   */
  public static void injectMDoctor24Presenter(Doctor24Fragment instance, Doctor24Presenter mDoctor24Presenter) {  instance.mDoctor24Presenter = mDoctor24Presenter; } 
 }
