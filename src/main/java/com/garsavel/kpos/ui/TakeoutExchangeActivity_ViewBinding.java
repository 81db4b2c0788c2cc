/*
 * Finds the exchange screen's title bar, two recycler views, two pagers and empty-state container
 * by id and stores them in the activity's fields. unbind nulls the same six fields, after which
 * the binding cannot be unbound again.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.TitleView;

public class TakeoutExchangeActivity_ViewBinding implements Unbinder {
    public TakeoutExchangeActivity activity;

    /**
     * Each lookup throws if the id is missing from the layout or the view is not of the requested
     * class, so binding fails at once on a layout mismatch.
     */
    public TakeoutExchangeActivity_ViewBinding(TakeoutExchangeActivity takeoutExchangeActivity, View view) {
        this.activity = takeoutExchangeActivity;
        takeoutExchangeActivity.titleView = Utils.castView(Utils.findRequiredView(view, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'", TitleView.class);
        takeoutExchangeActivity.itemRv = Utils.castView(Utils.findRequiredView(view, R.id.item_rv, "field 'itemRv'"), R.id.item_rv, "field 'itemRv'", RecyclerView.class);
        takeoutExchangeActivity.pageView = Utils.castView(Utils.findRequiredView(view, R.id.page_view, "field 'pageView'"), R.id.page_view, "field 'pageView'", PageView.class);
        takeoutExchangeActivity.rvDetailGoods = Utils.castView(Utils.findRequiredView(view, R.id.rv_detail_goods, "field 'rvDetailGoods'"), R.id.rv_detail_goods, "field 'rvDetailGoods'", RecyclerView.class);
        takeoutExchangeActivity.pageViewDetail = Utils.castView(Utils.findRequiredView(view, R.id.page_view_detail, "field 'pageViewDetail'"), R.id.page_view_detail, "field 'pageViewDetail'", PageView.class);
        // The empty view is bound as a plain ViewGroup, so any container class in the layout is
        // accepted.
        takeoutExchangeActivity.llEmptyView = Utils.castView(Utils.findRequiredView(view, R.id.ll_empty_view, "field 'llEmptyView'"), R.id.ll_empty_view, "field 'llEmptyView'", ViewGroup.class);
    }

    @Override
    public final void unbind() {
        TakeoutExchangeActivity takeoutExchangeActivity = this.activity;
        // A null activity means unbind has already run; a second call throws instead of doing
        // nothing.
        if (takeoutExchangeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is cleared before the fields, so any later unbind fails the check
        // above.
        this.activity = null;
        takeoutExchangeActivity.titleView = null;
        takeoutExchangeActivity.itemRv = null;
        takeoutExchangeActivity.pageView = null;
        takeoutExchangeActivity.rvDetailGoods = null;
        takeoutExchangeActivity.pageViewDetail = null;
        takeoutExchangeActivity.llEmptyView = null;
    }
}
