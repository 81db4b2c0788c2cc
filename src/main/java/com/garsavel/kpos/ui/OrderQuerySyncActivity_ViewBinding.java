/*
 * Copies the order sync screen's six views out of an inflated layout into the fields of an
 * OrderQuerySyncActivity, and nulls them again in unbind. The constructor must run with a source
 * view that contains every listed id with a view of the matching class, or a ButterKnife helper
 * throws while naming the field. unbind clears the target reference before the fields, so a second
 * call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;

import butterknife.internal.Utils;

/**
 * 订单同步
 */
public class OrderQuerySyncActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a repeated unbind is detected.
   */
  public OrderQuerySyncActivity target;

  public OrderQuerySyncActivity_ViewBinding(OrderQuerySyncActivity target, View source) {
    this.target = target;

    target.viewSsv = Utils.castView(Utils.findRequiredView(source, R.id.view_ssv, "field 'viewSsv'"), R.id.view_ssv, "field 'viewSsv'", SingleSelectView.class);
    target.rvOrder = Utils.castView(Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.pvRefuse = Utils.castView(Utils.findRequiredView(source, R.id.pv_refuse, "field 'pvRefuse'"), R.id.pv_refuse, "field 'pvRefuse'", PageView.class);
    target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    target.tvFormFailReason = Utils.castView(Utils.findRequiredView(source, R.id.tv_form_fail_reason, "field 'tvFormFailReason'"), R.id.tv_form_fail_reason, "field 'tvFormFailReason'", TextView.class);
  }

  @Override
  public final void unbind() {
    OrderQuerySyncActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the same six fields the constructor assigned.
    target.viewSsv = null;
    target.rvOrder = null;
    target.pvRefuse = null;
    target.llEmpty = null;
    target.tvEmptyPage = null;
    target.tvFormFailReason = null;
  }
}
