/*
 * Declares the calls the change-password presenter makes on its view, from connectivity and result
 * dialogs to token-refresh errors. @ThreadDecoratedView pairs it with DecoratedChangePasswordView.
 */
package com.quasatix.dkv.mvp.changepassword;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface ChangePasswordView {

    void updateUIConecitivy(boolean status);

    void showDialog(boolean result);

    void navigateTo(int requestcode);

    void refreshError(String error);

    void initUi();
}
