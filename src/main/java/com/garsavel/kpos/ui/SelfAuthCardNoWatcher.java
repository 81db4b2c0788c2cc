/*
 * Passes each changed card number value from the thousands-format input on to the authorization
 * screen's permission dialog.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class SelfAuthCardNoWatcher extends ThousandsInputAdapter {
    public final SelfAuthorizationActivity activity;

    public SelfAuthCardNoWatcher(SelfAuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String value) {
        // When the dialog field is null, the value is dropped and not kept for a later dialog.
        if (activity.permissionDialog != null) {
            activity.permissionDialog.cardNoChange(value);
        }
    }
}
