/*
 * Feeds text results into ReturnOrderListActivity's search box and runs searchOrder at once. The
 * first string of an error pair is shown through showErrorTip.
 */
package com.garsavel.kpos.ui;

import app.text.TextCallback;

public final class ReturnOrderListCallback implements TextCallback {
    public final ReturnOrderListActivity activity;

    public ReturnOrderListCallback(ReturnOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onText(String text) {
        activity.ibvSearch.getEditText().setText(text);
        // Selecting all text lets the next input replace the searched value.
        activity.ibvSearch.getEditText().selectAll();
        activity.searchOrder();
    }

    @Override
    public final void onTextPair(String mode, String text) {
        activity.showErrorTip(mode);
    }
}
