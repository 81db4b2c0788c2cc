/*
 * Keypad callback for commodity search. clearInput sets the keyboard icon's selected state to
 * match whether the keyboard is showing, then refreshes the search views. onBackspace runs a goods
 * search.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class CommoditySearchKeyboardCallback extends KeypadAdapter {
    public final CommoditySearchActivity activity;

    @Override
    public final void clearInput() {
        CommoditySearchActivity commoditySearchActivity = this.activity;
        commoditySearchActivity.ivKeyboard.setSelected(commoditySearchActivity.hkvKeyboard.isKeyboardShowing());
        commoditySearchActivity.refreshSearchViews();
    }

    public CommoditySearchKeyboardCallback(CommoditySearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onBackspace() {
        activity.searchGoods();
    }
}
