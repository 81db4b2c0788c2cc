/*
 * Keypad callbacks on the update-assistant screen: backspace runs confirmOrFilter, and focusing an
 * edit field refreshes ibvInput.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class UpdateShopAssistantListener extends KeypadAdapter {
    public final UpdateShopAssistantActivity activity;

    @Override
    public void onBackspace() {
        activity.confirmOrFilter();
    }

    public UpdateShopAssistantListener(UpdateShopAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFocus(EditText view) {
        // Refreshes ibvInput's focused style.
        activity.ibvInput.refreshState();
    }
}
