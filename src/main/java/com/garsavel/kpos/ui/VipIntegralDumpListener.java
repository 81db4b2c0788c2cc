/*
 * Adapts keypad events for the VIP points dump screen. Edit focus refreshes the input box state.
 * Backspace reruns previewDump so the preview follows the edited amount.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class VipIntegralDumpListener extends KeypadAdapter {
    public final VipIntegralDumpActivity activity;

    public VipIntegralDumpListener(VipIntegralDumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEditFocus(EditText v) {
        activity.ibvInput.refreshState();
    }

    @Override
    public final void onBackspace() {
        activity.previewDump();
    }

}
