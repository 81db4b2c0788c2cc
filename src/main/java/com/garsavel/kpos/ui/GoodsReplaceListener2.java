/*
 * Adapts keypad events for the goods replace screen. The clear event syncs the keyboard toggle
 * icon's selected state with whether the keyboard is showing. Edit focus refreshes the search box
 * state, and backspace runs a new goods search.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class GoodsReplaceListener2 extends KeypadAdapter {
    public final GoodsReplaceActivity activity;

    public GoodsReplaceListener2(GoodsReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clearInput() {
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public final void onEditFocus(EditText v) {
        activity.ibvSearch.refreshState();
    }

    @Override
    public final void onBackspace() {
        activity.searchGoods();
    }

}
