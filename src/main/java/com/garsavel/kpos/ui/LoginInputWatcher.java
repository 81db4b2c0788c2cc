package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

public final class LoginInputWatcher extends android.support.v4.media.a_2 {
    public final LoginActivity activity;

    @Override
    public final void d(ThousandsEditText editText, String value) {
        int inputCode = LoginActivity.INPUT_CODE;
        // Every edit refreshes the login input state, and the value itself is not read here.
        activity.refreshInputState();
    }

    public LoginInputWatcher(LoginActivity activity01) {
        activity = activity01;
    }
}
