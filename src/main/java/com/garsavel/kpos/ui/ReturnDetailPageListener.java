/*
 * Both page directions from the PageView call showPayInfoPage with the page number the view
 * reports, which redraws the return detail's payment info for that page.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ReturnDetailPageListener implements PageView.PageChangeListener {
    public final OrderQueryAccountReturnDetailActivity activity;

    public ReturnDetailPageListener(OrderQueryAccountReturnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int page) {
        activity.showPayInfoPage(page);
    }

    @Override
    public void onNextPage(int page) {
        activity.showPayInfoPage(page);
    }
}
