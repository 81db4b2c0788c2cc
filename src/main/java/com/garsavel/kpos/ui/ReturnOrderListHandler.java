/*
 * Keypad handler for the return order list: backspace runs the order search, and clearInput sets
 * the keyboard icon's selected state from keyboard visibility and refreshes the empty view.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

/**
 * 退货订单列表的键盘事件处理器。
 * 确认键查询订单，键盘显隐时同步按钮状态。
 */
public final class ReturnOrderListHandler extends KeypadAdapter {

    private final ReturnOrderListActivity activity;

    public ReturnOrderListHandler(ReturnOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackspace() {
        activity.searchOrder();
    }

    @Override
    public void clearInput() {
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.updateEmptyView();
    }
}
