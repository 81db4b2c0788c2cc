package com.garsavel.kpos.ui;

public final class CommoditySearchKeyboardCallback extends android.support.v4.media.a_2 {
    public final CommoditySearchActivity activity;

    @Override
    public final void a() {
        CommoditySearchActivity commoditySearchActivity = this.activity;
        // Syncs the keyboard icon with keyboard visibility, then refreshes the search views.
        commoditySearchActivity.ivKeyboard.setSelected(commoditySearchActivity.hkvKeyboard.isKeyboardShown());
        commoditySearchActivity.refreshSearchViews();
    }

    public CommoditySearchKeyboardCallback(CommoditySearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void b() {
        // Runs the goods search on the activity.
        activity.searchGoods();
    }
}
