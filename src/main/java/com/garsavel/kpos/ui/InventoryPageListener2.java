/*
 * Turns PageView page changes into presenter loads on the V2 inventory screen. The current page
 * number is ignored; loadTurnPage gets only a direction, "P" from onPrePage and "N" from
 * onNextPage.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class InventoryPageListener2 implements PageView.PageChangeListener {

    public final InventoryOperateV2Activity activity;

    public InventoryPageListener2(InventoryOperateV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int current) {
        activity.presenter.loadTurnPage("P");
    }

    @Override
    public void onNextPage(int current) {
        activity.presenter.loadTurnPage("N");
    }

}
