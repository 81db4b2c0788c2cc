/*
 * Forwards PageView page turns to PackingBoxActivity. Previous and next both call showPage with
 * the current page number the view supplies, and the activity renders that page.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class PackingBoxPageListener implements PageView.PageChangeListener {

    public final PackingBoxActivity activity;

    public PackingBoxPageListener(PackingBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int current) {
        activity.showPage(current);
    }

    @Override
    public void onNextPage(int current) {
        activity.showPage(current);
    }
}
