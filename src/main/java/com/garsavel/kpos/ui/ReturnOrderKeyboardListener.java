/*
 * Keypad callback for returning order goods. clearInput syncs the keyboard icon with whether the
 * keyboard is showing, and onBackspace searches for a good. Focus and blur of an edit text both
 * refresh the search box's display state.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class ReturnOrderKeyboardListener extends KeypadAdapter {
    public final ReturnOrderGoodActivity activity;

    public ReturnOrderKeyboardListener(ReturnOrderGoodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void clearInput() {
        ReturnOrderGoodActivity returnOrderGoodActivity = this.activity;
        returnOrderGoodActivity.ivKeyboard.setSelected(returnOrderGoodActivity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public final void onBackspace() {
        activity.searchGood();
    }

    @Override
    public final void onEditBlur(EditText editText) {
        activity.ibvSearch.refreshState();
    }

    @Override
    public final void onEditFocus(EditText editText) {
        activity.ibvSearch.refreshState();
    }
}
