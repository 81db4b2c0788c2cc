/*
 * Keeps TakeoutReturnOrderGoodActivity's returnPageNo in step with PageView. Both next and
 * previous moves store the new page number before calling refreshReturnGoodPage.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class TakeoutReturnPageListener implements PageView.PageChangeListener {
    public final TakeoutReturnOrderGoodActivity activity;

    public TakeoutReturnPageListener(TakeoutReturnOrderGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNextPage(int page) {
        activity.returnPageNo = page;
        activity.refreshReturnGoodPage();
    }

    @Override
    public final void onPrePage(int page) {
        activity.returnPageNo = page;
        activity.refreshReturnGoodPage();
    }
}
