/*
 * Ties the keypad on the member category search screen to that screen. Clearing syncs the keyboard
 * icon, backspace reruns the category search, and focus refreshes the input box.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class VipCateSearchListener extends KeypadAdapter {
    public final VipCateSearchActivity activity;

    public VipCateSearchListener(VipCateSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clearInput() {
        // The icon is marked selected exactly when the keyboard is showing.
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public void onBackspace() {
        activity.searchCategories();
    }

    /**
     * Focus refreshes the input box's border and clear button; the typed text stays.
     */
    @Override
    public void onEditFocus(EditText editText) {
        activity.ibvInput.refreshState();
    }
}
