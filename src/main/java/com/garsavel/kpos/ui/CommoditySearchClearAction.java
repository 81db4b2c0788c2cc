/*
 * Resets the commodity search screen when its clear callback fires. It empties the search text and
 * the loaded items, and it rewinds the pager to a single page.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.utils.AppUtils;
import app.text.ThousandsInputAdapter;

public final class CommoditySearchClearAction extends ThousandsInputAdapter {
    public final CommoditySearchActivity commoditySearchActivity;

    @Override
    public final void clear() {
        this.commoditySearchActivity.ibvSearch.getEditText().setText("");
        this.commoditySearchActivity.pageItems.clear();
        this.commoditySearchActivity.goodsAdapter.notifyDataSetChanged();
        // Total pages, the activity's currentPage counter and the pager's current page are all set
        // to 1, so the next search starts from the first page.
        this.commoditySearchActivity.pvGoods.setTotalPage(1);
        this.commoditySearchActivity.currentPage = 1;
        this.commoditySearchActivity.pvGoods.setCurrentPage(1);
        // The keyboard is shown again only when the L flag is set.
        if(AppUtils.isLFlagSet()) {
            this.commoditySearchActivity.hkvKeyboard.show();
        }
    }

    public CommoditySearchClearAction(CommoditySearchActivity activity) {
        super();
        this.commoditySearchActivity = activity;
    }
}
