/*
 * Passes every amount change on the login screen to LoginActivity.onInputChanged. Neither the
 * field nor the new text is forwarded, so the activity has to read the current input itself.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class LoginTextListener extends ThousandsInputAdapter {
    public final LoginActivity activity;

    public LoginTextListener(LoginActivity target) {
        this.activity = target;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String s) {
        this.activity.onInputChanged();
    }
}
