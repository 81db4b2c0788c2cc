/*
 * Tracks the soft keyboard on the YS VIP card opening screen. The hideKeyboardOnPause flag is set
 * while the keyboard is shown and cleared when it hides. A hide also replays
 * onWindowFocusChanged(true).
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher.SoftKeyboardListener;

public final class YsVipKeyboardListener implements SoftKeyboardListener {
    public final YSVipOpenCardActivity activity;

    public YsVipKeyboardListener(YSVipOpenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardHidden() {
        activity.hideKeyboardOnPause = false;
        activity.onWindowFocusChanged(true);
    }

    @Override
    public final void onKeyboardShown() {
        YSVipOpenCardActivity activity = this.activity;
        activity.hideKeyboardOnPause = true;
        // The soft keyboard stays up only when the custom keypad's current field is the VIP name
        // field. For any other field it is hidden at once.
        if (activity.hkvKeyboard.getCurrentEditText() != activity.ibvVipName.getEditText()) {
            KeyboardUtils.hideKeyboard(activity.hkvKeyboard.getCurrentEditText());
        }
    }

}
