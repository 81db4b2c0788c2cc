/*
 * Passes each amount change from a thousands-formatted edit text to the activity's auth dialog as
 * a card number change, and does nothing while no dialog is set.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.self.dialog.SelfAuthVerifyDialog;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class AuthCardNoWatcher extends ThousandsInputAdapter {
    public final AuthorizationActivity activity;

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String value) {
        SelfAuthVerifyDialog dialog = activity.authDialog;
        if (dialog != null)
            dialog.cardNoChange(value);
    }

    public AuthCardNoWatcher(AuthorizationActivity activity01) {
        activity = activity01;
    }
}
