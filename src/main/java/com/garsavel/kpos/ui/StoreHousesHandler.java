/*
 * Keypad handler for the warehouse search: backspace clicks the confirm button, focusing an edit
 * text refreshes the search box state, and clearInput sets the keyboard icon's selected state from
 * whether the keyboard is showing.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

/**
 * 仓库搜索键盘事件处理器。
 * 确认键触发确认按钮点击，键盘显隐时同步按钮状态。
 */
public final class StoreHousesHandler extends KeypadAdapter {

    private final StoreHousesActivity activity;

    public StoreHousesHandler(StoreHousesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackspace() {
        activity.tkTvConfirm.performClick();
    }

    @Override
    public void onEditFocus(EditText editText) {
        activity.ibvSearch.refreshState();
    }

    @Override
    public void clearInput() {
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isKeyboardShowing());
    }
}
