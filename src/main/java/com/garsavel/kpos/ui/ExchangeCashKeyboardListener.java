/*
 * Connects the on-screen keyboard to the exchange cash screen, keeping the keyboard icon and
 * confirm label in step with keyboard visibility and reopening the keyboard on the quantity field.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import app.text.KeypadAdapter;

public final class ExchangeCashKeyboardListener extends KeypadAdapter {
    public final ExchangeCashActivity activity;

    public ExchangeCashKeyboardListener(ExchangeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clearInput() {
        // The icon is selected exactly while the keyboard is showing, and the confirm text is
        // hidden while it shows and visible otherwise.
        activity.ivKeyBoard.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.tkTvConfirm.setVisibility(activity.hkvKeyboard.isKeyboardShowing() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onBackspace() {
        activity.etExchangeInQty.requestFocus();
        // Selecting all means the next keypress replaces the whole quantity instead of appending
        // to it.
        activity.etExchangeInQty.selectAll();
        activity.hkvKeyboard.show();
    }
}
