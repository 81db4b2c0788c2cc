package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.PageView;

import bindingutils.ButterKnifeUtils;

/**
 * Binds the activity's views by id and wires the click on the close container. unbind reverses
 * both.
 */
public class PendingOrderActivity_ViewBinding implements Unbinder {
  public PendingOrderActivity target;

  public View llCloseView;

  public PendingOrderActivity_ViewBinding(final PendingOrderActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings only name the field or method in binding error messages.
    target.rvOrder = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_order, source, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvOrderRow = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_order_row, source, "field 'tvOrderRow'"), R.id.tv_order_row, "field 'tvOrderRow'", TextView.class);
    target.tvOrderTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_order_time, source, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderRemark = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_order_remark, source, "field 'tvOrderRemark'"), R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.lrTvOrderAmt = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.lr_tv_order_amt, source, "field 'lrTvOrderAmt'"), R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'", LrTextView.class);
    target.rvOrderGood = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_order_good, source, "field 'rvOrderGood'"), R.id.rv_order_good, "field 'rvOrderGood'", RecyclerView.class);
    target.pvOrder = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pv_order, source, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'", PageView.class);
    target.pvOrderGood = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pv_order_good, source, "field 'pvOrderGood'"), R.id.pv_order_good, "field 'pvOrderGood'", PageView.class);
    // ll_close is both a field and a click target. The view is kept in llCloseView so unbind can
    // detach its listener.
    view = ButterKnifeUtils.findRequiredView(R.id.ll_close, source, "field 'llClose' and method 'onViewClicked'");
    target.llClose = ButterKnifeUtils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // Clicks pass through a debouncing listener, so rapid repeats are not all delivered.
    view.setOnClickListener(new ViewClickListener(target));
    target.ivClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.iv_close, source, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvCloseKey = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_close_key, source, "field 'tvCloseKey'"), R.id.tv_close_key, "field 'tvCloseKey'", TextView.class);
    target.tvClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_close, source, "field 'tvClose'"), R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  public final void unbind() {
    PendingOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.tvOrderRow = null;
    target.tvOrderTime = null;
    target.tvOrderRemark = null;
    target.lrTvOrderAmt = null;
    target.rvOrderGood = null;
    target.pvOrder = null;
    target.pvOrderGood = null;
    target.llClose = null;
    target.ivClose = null;
    target.tvCloseKey = null;
    target.tvClose = null;

    // Detaching the listener stops the view from holding on to the activity.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
