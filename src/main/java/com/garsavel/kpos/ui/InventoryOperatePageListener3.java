/*
 * Reloads presets for the requested page in either direction, choosing a query by whether searchEt
 * has text. With text it calls queryPresetSearch; otherwise it calls searchPreset with
 * etPresetSearch's text and the last search row.
 */
package com.garsavel.kpos.ui;

import app.log.layout.TextViewUtils;
import app.typing.CommonUtils;
import com.garsavel.kpos.view.PageView;

public final class InventoryOperatePageListener3 implements PageView.PageChangeListener {
    public final InventoryOperateActivity activity;

    public InventoryOperatePageListener3(InventoryOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int currentPage) {
        if (TextViewUtils.isNotEmpty(activity.searchEt)) {
            // The page number is sent as a string, so page 3 becomes "3".
            activity.queryPresetSearch("" + currentPage);
        } else {
            // The page goes through concatIntString with an empty suffix, and the third argument
            // is always "0".
            activity.searchPreset(activity.etPresetSearch.getText().toString(), CommonUtils.concatIntString(currentPage, ""), "0", activity.lastSearchRow);
        }
    }

    @Override
    public final void onNextPage(int currentPage) {
        if (TextViewUtils.isNotEmpty(activity.searchEt)) {
            activity.queryPresetSearch("" + currentPage);
        } else {
            activity.searchPreset(activity.etPresetSearch.getText().toString(), CommonUtils.concatIntString(currentPage, ""), "0", activity.lastSearchRow);
        }
    }
}
