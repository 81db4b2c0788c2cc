/*
 * Keypad callbacks for the unattended bind screen. On a focus change both input boxes refresh
 * their state, and the eye icon shows only while the store key field has focus. onBackspace calls
 * onConfirmKeyPressed.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import app.text.KeypadAdapter;

public final class UnattendedBindWatcher extends KeypadAdapter {

    public final UnattendedBindActivity activity;

    public UnattendedBindWatcher(UnattendedBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFocus(EditText editText) {
        activity.ibvStoreId.refreshState();
        activity.ibvStoreKey.refreshState();
        activity.ivEye.setVisibility(editText == activity.ibvStoreKey.getEditText() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackspace() {
        activity.onConfirmKeyPressed();
    }

}
