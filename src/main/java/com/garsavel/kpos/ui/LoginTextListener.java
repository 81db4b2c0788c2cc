package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

public final class LoginTextListener extends android.support.v4.media.a_2 {
    public final LoginActivity activity;

    public LoginTextListener(LoginActivity target) {
        this.activity = target;
    }

    @Override
    public final void d(ThousandsEditText thousandsEditText, String s) {
        int flag = LoginActivity.initFlag;
        // Every text change is forwarded to onInputChanged.
        this.activity.onInputChanged();
    }
}
