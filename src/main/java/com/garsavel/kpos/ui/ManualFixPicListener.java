/*
 * Both outcomes of the manual picture fix view, applying and closing, restore the shopping cart's
 * preset area the same way, through resetPresetView.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ManualFixPicView;

public final class ManualFixPicListener implements ManualFixPicView.ManualFixPicCallback {
    public final ShopCartActivity activity;

    public ManualFixPicListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApplied() {
        activity.resetPresetView();
    }

    @Override
    public void close() {
        activity.resetPresetView();
    }
}
