/*
 * Puts text received for the return order search into its field and runs the search. Errors are
 * shown as a tip.
 */
package com.garsavel.kpos.ui;

import app.text.TextCallback;

/**
 * 搜索框确认回调
 */
public final class ReturnOrderSearchListener implements TextCallback {
    public final ReturnOrderListActivity activity;

    public ReturnOrderSearchListener(ReturnOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onText(String text) {
        activity.ibvSearch.getEditText().setText(text);
        // The text is selected so the next input replaces it.
        activity.ibvSearch.getEditText().selectAll();
        activity.searchOrder();
    }

    @Override
    public final void onTextPair(String message, String code) {
        // Only the message is shown. The code is not used.
        activity.showErrorTip(message);
    }
}
