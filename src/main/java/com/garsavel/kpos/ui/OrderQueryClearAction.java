/*
 * Clears the order search box and reloads the order list.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import app.text.ThousandsInputAdapter;

/**
 * 清空按钮监听
 */
public final class OrderQueryClearAction extends ThousandsInputAdapter {
    public final OrderQueryListActivity activity;

    public OrderQueryClearAction(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clear() {
        // If the box is already empty, nothing happens and no request is sent.
        if (!TextUtils.isEmpty(activity.searchEditText.getText())) {
            activity.searchEditText.setText("");
            // The keyword is reset before requestOrderList runs.
            activity.searchKeyword = "";
            activity.requestOrderList();
        }
    }
}
