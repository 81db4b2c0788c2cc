/*
 * Routes two events from the commodity search screen back into its activity. A weighing failure
 * reported by the waiting dialog clears the activity's waitingWeight flag and shows the weighing
 * anomaly. A click on a list row shows that item and refreshes stock when needed.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import app.dialog2.WaitingDialog;
import listener.ItemClickListener2;

public final class CommoditySearchCallback implements WaitingDialog.ErrorListener, ItemClickListener2 {
    public final CommoditySearchActivity activity;

    public CommoditySearchCallback(CommoditySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        // The flag is cleared before the anomaly is shown, so the activity no longer counts itself
        // as waiting for a weight reading.
        activity.waitingWeight = false;
        activity.showWeighingAnomaly();
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        // Clicks at or past the adapter's item count are ignored. With 4 items, position 4 does
        // nothing.
        if (position < activity.goodsAdapter.getItemCount()) {
            activity.showGoodsAt(position);
            activity.refreshStockIfNeeded();
        }
    }

}
