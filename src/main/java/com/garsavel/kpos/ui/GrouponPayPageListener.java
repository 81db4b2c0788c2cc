/*
 * Turns page flips in a PageView into page loads on GrouponPayActivity, with both directions
 * handled identically.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 翻页监听
 */
public final class GrouponPayPageListener implements PageView.PageChangeListener {
    public final GrouponPayActivity activity;

    public GrouponPayPageListener(GrouponPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int currentPage) {
        // The second argument is always 0 here, for either direction.
        activity.loadPage(currentPage, 0);
    }

    @Override
    public final void onNextPage(int currentPage) {
        activity.loadPage(currentPage, 0);
    }
}
