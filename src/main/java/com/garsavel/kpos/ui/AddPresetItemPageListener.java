/*
 * Passes page-view navigation to the add-preset-item screen; both previous and next send the
 * reported page index to loadPage, so only the index matters.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class AddPresetItemPageListener implements PageView.PageChangeListener {
    public final AddPresetItemActivity activity;

    @Override
    public void onPrePage(int currentIndex) {
        activity.loadPage(currentIndex);
    }

    @Override
    public void onNextPage(int currentIndex) {
        activity.loadPage(currentIndex);
    }

    public AddPresetItemPageListener(AddPresetItemActivity activity) {
        this.activity = activity;
    }
}
