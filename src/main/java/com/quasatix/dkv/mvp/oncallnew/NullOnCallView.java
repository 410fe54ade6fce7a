/*
 * No-op OnCallView: initUi has an empty body, so calls to it have no effect.
 */
package com.quasatix.dkv.mvp.oncallnew;

public class NullOnCallView implements OnCallView {
  @Override
  public void initUi() {

  }
}
