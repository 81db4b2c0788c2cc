/*
 * Watches the system soft keyboard on the VIP open-card screen. While the keyboard is shown, it
 * sets clearOnPause and hides the system keyboard unless the custom keypad's current field is the
 * name field. When the keyboard hides, it clears the flag and replays onWindowFocusChanged(true).
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;

public final class VipOpenCardKeyboardListener implements SoftKeyboardWatcher.SoftKeyboardListener {

    public final VipOpenCardActivity activity;

    public VipOpenCardKeyboardListener(VipOpenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardShown() {
        VipOpenCardActivity activity = this.activity;
        activity.clearOnPause = true;
        // Only the name field keeps the system keyboard. For any other current field, hideKeyboard
        // is called on that field.
        if (activity.hkvKeyboard.getCurrentEditText() != activity.etVipName) {
            KeyboardUtils.hideKeyboard(activity.hkvKeyboard.getCurrentEditText());
        }
    }

    @Override
    public final void onKeyboardHidden() {
        VipOpenCardActivity activity = this.activity;
        activity.clearOnPause = false;
        activity.onWindowFocusChanged(true);
    }

}
