/*
 * Butterknife binding for PendingOrderActivity. The constructor looks up each view by id in the
 * inflated layout, checks its type, and stores it in the activity's matching field. It also
 * attaches the ll_close click handling that reaches onViewClicked. unbind reverses all of this and
 * may run only once.
 */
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

import butterknife.internal.Utils;

public class PendingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and then used as the guard against a second unbind.
   */
  public PendingOrderActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View llCloseView;

  public PendingOrderActivity_ViewBinding(final PendingOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and castView fails on the wrong
    // view type; the quoted text names the field in those errors.
    target.rvOrder = Utils.castView(Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvOrderRow = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_row, "field 'tvOrderRow'"), R.id.tv_order_row, "field 'tvOrderRow'", TextView.class);
    target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderRemark = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_remark, "field 'tvOrderRemark'"), R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.lrTvOrderAmt = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'"), R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'", LrTextView.class);
    target.rvOrderGood = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_good, "field 'rvOrderGood'"), R.id.rv_order_good, "field 'rvOrderGood'", RecyclerView.class);
    target.pvOrder = Utils.castView(Utils.findRequiredView(source, R.id.pv_order, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'", PageView.class);
    target.pvOrderGood = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_good, "field 'pvOrderGood'"), R.id.pv_order_good, "field 'pvOrderGood'", PageView.class);
    // ll_close is looked up once and serves both as the llClose field and as the click source for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // The listener is built around the target activity, so clicks reach that activity's handler.
    view.setOnClickListener(new PendingOrderActivity_ViewBinding$ViewClickListener(target));
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvCloseKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_close_key, "field 'tvCloseKey'"), R.id.tv_close_key, "field 'tvCloseKey'", TextView.class);
    target.tvClose = Utils.castView(Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose'"), R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  public final void unbind() {
    PendingOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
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

    // Detaches the listener, which references the activity, before the view reference is dropped.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
