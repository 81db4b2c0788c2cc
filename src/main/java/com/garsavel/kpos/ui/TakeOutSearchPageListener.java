/*
 * Keeps TakeOutGoodsReplaceSearchActivity in step with its PageView. Paging in either direction
 * stores the new page in lastPage, refreshes through updatePage, and moves the selection back to
 * the first item.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

import app.adapter.TakeOutOrVipGiftAdapter;

public final class TakeOutSearchPageListener implements PageView.PageChangeListener {
    public final TakeOutGoodsReplaceSearchActivity activity;

    public TakeOutSearchPageListener(TakeOutGoodsReplaceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int page) {
        TakeOutGoodsReplaceSearchActivity target = this.activity;
        target.lastPage = page;
        target.updatePage();
        // Selection is reset after updatePage, in both the activity's selectedItem and the
        // adapter's selectedPosition, so the two agree on row 0 of the new page.
        target.selectedItem = 0;
        TakeOutOrVipGiftAdapter adapter = target.adapter;
        adapter.selectedPosition = 0;
        // notifyDataSetChanged redraws every row, so the highlight moves off the previously
        // selected row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onNextPage(int page) {
        TakeOutGoodsReplaceSearchActivity target = this.activity;
        target.lastPage = page;
        target.updatePage();
        target.selectedItem = 0;
        TakeOutOrVipGiftAdapter adapter = target.adapter;
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
    }
}
