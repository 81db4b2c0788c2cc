/*
 * Whenever the amount in the thousands-format input changes, clears the update-assistant screen's
 * error text, so an old error does not stay next to edited input.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.view.ThousandsEditText;

public final class AssistantInputListener extends ThousandsInputAdapter {
    public final UpdateShopAssistantActivity activity;

    public AssistantInputListener(UpdateShopAssistantActivity updateShopAssistantActivity) {
        this.activity = updateShopAssistantActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String text) {
        this.activity.tvError.setText("");
    }
}
