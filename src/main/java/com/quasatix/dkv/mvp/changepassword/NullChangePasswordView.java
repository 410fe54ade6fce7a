package com.quasatix.dkv.mvp.changepassword;

public class NullChangePasswordView implements ChangePasswordView {
    @Override
    public void updateUIConecitivy(boolean status) {
        //NULL OP
    }

    @Override
    public void showDialog(boolean result) {
        //NULL OP
    }

    @Override
    public void navigateTo(int requestcode) {
        //NULL OP
    }

    @Override
    public void refreshError(String error) {
        //NULL OP
    }

    @Override
    public void initUi() {
        //NULL OP
    }
}
