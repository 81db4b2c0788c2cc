/*
 * Reacts to the system soft keyboard on VipIncreaseDecreaseIntegralActivity. When the keyboard
 * appears while the integral field is the custom keyboard's current field, it is hidden again, and
 * each hide re-runs the activity's focus handling.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;

public final class IntegralKeyboardListener implements SoftKeyboardWatcher.SoftKeyboardListener {
    public final VipIncreaseDecreaseIntegralActivity activity;

    public IntegralKeyboardListener(VipIncreaseDecreaseIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardHidden() {
        // Calls onWindowFocusChanged(true) directly, so the activity repeats its gained-focus
        // steps after the keyboard closes.
        this.activity.onWindowFocusChanged(true);
    }

    @Override
    public final void onKeyboardShown() {
        VipIncreaseDecreaseIntegralActivity target = this.activity;
        // This is an identity comparison: only the exact EditText inside ibvIntegral causes the
        // hide, and other fields keep the system keyboard.
        if (target.hkvKeyboard.getCurrentEditText() == target.ibvIntegral.getEditText()) {
            KeyboardUtils.hideKeyboard(target.hkvKeyboard.getCurrentEditText());
        }
    }
}
