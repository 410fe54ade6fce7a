/*
 * Single-method view contract for the on-call screen, carrying the library's ThreadDecoratedView
 * annotation.
 */
package com.quasatix.dkv.mvp.oncallnew;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface OnCallView {
    void initUi();
}
