/*
 * Makes each amount change in a thousands-formatted login field rerun the login activity's
 * refreshInputState; the changed value itself is not used.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class LoginInputWatcher extends ThousandsInputAdapter {
    public final LoginActivity activity;

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String value) {
        activity.refreshInputState();
    }

    public LoginInputWatcher(LoginActivity activity01) {
        activity = activity01;
    }
}
