/*
 * Shows the membership plan page the pager moves to. Both directions pass the same page number, so
 * the direction of the move is not used.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class VipOpenPageListener implements PageView.PageChangeListener {
    public final VipOpenActivity vipOpenActivity;

    @Override
    public final void onPrePage(int page) {
        this.vipOpenActivity.showPlanPage(page);
    }

    @Override
    public final void onNextPage(int page) {
        this.vipOpenActivity.showPlanPage(page);
    }

    public VipOpenPageListener(VipOpenActivity activity) {
        super();
        this.vipOpenActivity = activity;
    }
}
