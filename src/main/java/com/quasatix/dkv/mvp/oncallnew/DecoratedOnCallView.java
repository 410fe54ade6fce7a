/*
 * Wraps an OnCallView and forwards its single call, initUi, directly to the wrapped view on the
 * caller's thread rather than through threadSpec.
 */
package com.quasatix.dkv.mvp.oncallnew;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOnCallView implements OnCallView{
  public final OnCallView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedOnCallView(OnCallView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override
  public void initUi() {
    undecoratedView.initUi();
  }

}
