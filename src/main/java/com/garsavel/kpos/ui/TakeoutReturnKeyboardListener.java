/*
 * Connects the keypad of the takeout return screen to its activity. Backspace runs a goods search,
 * focus and blur of an edit field refresh the search box, and clearInput syncs the keyboard icon.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class TakeoutReturnKeyboardListener extends KeypadAdapter {
    public final TakeoutReturnOrderGoodActivity takeoutReturnOrderActivity;

    public TakeoutReturnKeyboardListener(TakeoutReturnOrderGoodActivity activity) {
        super();
        this.takeoutReturnOrderActivity = activity;
    }

    @Override
    public void clearInput() {
        // The icon's selected state is copied from whether the keyboard is showing, not toggled,
        // so it cannot drift out of step.
        this.takeoutReturnOrderActivity.ivKeyboard.setSelected(this.takeoutReturnOrderActivity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public void onBackspace() {
        this.takeoutReturnOrderActivity.searchGoods();
    }

    @Override
    public void onEditBlur(EditText editText) {
        this.takeoutReturnOrderActivity.ibvSearch.refreshState();
    }

    @Override
    public void onEditFocus(EditText editText) {
        this.takeoutReturnOrderActivity.ibvSearch.refreshState();
    }
}
