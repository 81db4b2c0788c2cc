/*
 * Binds views from a source layout to the refund-change detail activity's fields, and undoes that
 * binding on unbind. The constructor looks up each required view by id, casts it to its field's
 * type and assigns it to the target. It also wires three clickable views (close icon, close text
 * and reprint) to debouncing listeners that call the activity's onClick. Those three views are
 * also kept here, so unbind can detach their listeners after it clears the activity's fields. Call
 * the constructor once to bind and unbind once to release; a second unbind throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import butterknife.internal.Utils;

public class OrderQueryRefundChangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  public OrderQueryRefundChangeDetailActivity target;

  /**
   * A separate reference to the close icon, kept because unbind nulls target.ivClose before it
   * removes this view's listener.
   */
  public View viewIvClose;

  public View viewTvClose;

  public View viewTkTvReprint;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class fails here, and the
   * quoted description names the field in the error. Views are assigned in layout-id order, and no
   * view is optional.
   */
  public OrderQueryRefundChangeDetailActivity_ViewBinding(
      final OrderQueryRefundChangeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The same found view serves as the field value, as the reference kept for unbind, and as the
    // view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The listener keeps a reference to the target activity, so that activity stays reachable for
    // as long as the view holds the listener.
    view.setOnClickListener(
      new IvCloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    viewTvClose = view;
    view.setOnClickListener(
      new TvCloseClickListener(target));
    // From here, most views are bound as plain fields with no click handling. Each one is looked
    // up and cast in a single expression.
    target.tvOrderId = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvBrhNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_brh_no, "field 'tvBrhNo'"), R.id.tv_brh_no, "field 'tvBrhNo'", TextView.class);
    target.tvOprInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_opr_info, "field 'tvOprInfo'"), R.id.tv_opr_info, "field 'tvOprInfo'", TextView.class);
    target.tvMacNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_mac_no, "field 'tvMacNo'"), R.id.tv_mac_no, "field 'tvMacNo'", TextView.class);
    target.tvVipName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone, "field 'tvVipPhone'"), R.id.tv_vip_phone, "field 'tvVipPhone'", TextView.class);
    target.tvVipNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_no, "field 'tvVipNo'"), R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
    // The reprint view is the third clickable binding. It is cast to the custom TkTextView, so a
    // plain TextView with this id fails the cast.
    view = Utils.findRequiredView(source, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onClick'");
    target.tkTvReprint = Utils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
    viewTkTvReprint = view;
    view.setOnClickListener(
      new OrderQueryRefundChangeDetailActivity_ViewBinding$ReprintClickListener(target));
    target.tvSaleTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_sale_time, "field 'tvSaleTime'"), R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.tvTitleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llMoreContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_more_content, "field 'llMoreContent'"), R.id.ll_more_content, "field 'llMoreContent'", ViewGroup.class);
    target.rvWays = Utils.castView(Utils.findRequiredView(source, R.id.rv_ways, "field 'rvWays'"), R.id.rv_ways, "field 'rvWays'", RecyclerView.class);
    target.llRefundChangeBalanceBefore = Utils.castView(Utils.findRequiredView(source, R.id.ll_refund_change_balance_before, "field 'llRefundChangeBalanceBefore'"), R.id.ll_refund_change_balance_before, "field 'llRefundChangeBalanceBefore'", ViewGroup.class);
    target.tvRefundChangeBalanceBefore = Utils.castView(Utils.findRequiredView(source, R.id.tv_refund_change_balance_before, "field 'tvRefundChangeBalanceBefore'"), R.id.tv_refund_change_balance_before, "field 'tvRefundChangeBalanceBefore'", TextView.class);
    // This field is filled from the ll_refund_change_balance_cur id. The id and the field name
    // differ, so search by the id when tracing this view.
    target.llReturnCardLooseChange = Utils.castView(Utils.findRequiredView(source, R.id.ll_refund_change_balance_cur, "field 'llReturnCardLooseChange'"), R.id.ll_refund_change_balance_cur, "field 'llReturnCardLooseChange'", ViewGroup.class);
    target.tvRefundChangeBalanceCur = Utils.castView(Utils.findRequiredView(source, R.id.tv_refund_change_balance_cur, "field 'tvRefundChangeBalanceCur'"), R.id.tv_refund_change_balance_cur, "field 'tvRefundChangeBalanceCur'", TextView.class);
    target.tvReceiptsReceived = Utils.castView(Utils.findRequiredView(source, R.id.tv_receipts_received, "field 'tvReceiptsReceived'"), R.id.tv_receipts_received, "field 'tvReceiptsReceived'", TextView.class);
    target.llRefundChangeBalanceAfter = Utils.castView(Utils.findRequiredView(source, R.id.ll_refund_change_balance_after, "field 'llRefundChangeBalanceAfter'"), R.id.ll_refund_change_balance_after, "field 'llRefundChangeBalanceAfter'", ViewGroup.class);
    target.tvRefundChangeBalanceAfter = Utils.castView(Utils.findRequiredView(source, R.id.tv_refund_change_balance_after, "field 'tvRefundChangeBalanceAfter'"), R.id.tv_refund_change_balance_after, "field 'tvRefundChangeBalanceAfter'", TextView.class);
  }

  /**
   * Clears the bindings in three steps: target fields first, then listeners, then the kept views.
   * The local copy of target lets the field be cleared before the activity's fields are nulled.
   */
  @Override
  public void unbind() {
    OrderQueryRefundChangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so any later call to unbind hits the
    // IllegalStateException above.
    this.target = null;

    target.ivClose = null;
    target.tvClose = null;
    target.tvOrderId = null;
    target.tvBrhNo = null;
    target.tvOprInfo = null;
    target.tvMacNo = null;
    target.tvVipName = null;
    target.tvVipPhone = null;
    target.tvVipNo = null;
    target.tkTvReprint = null;
    target.tvSaleTime = null;
    target.tvTitleName = null;
    target.llMoreContent = null;
    target.rvWays = null;
    target.llRefundChangeBalanceBefore = null;
    target.tvRefundChangeBalanceBefore = null;
    target.llReturnCardLooseChange = null;
    target.tvRefundChangeBalanceCur = null;
    target.tvReceiptsReceived = null;
    target.llRefundChangeBalanceAfter = null;
    target.tvRefundChangeBalanceAfter = null;

    // Removing the listeners means these views no longer reach the activity through
    // IvCloseClickListener, TvCloseClickListener or the reprint listener.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewTkTvReprint.setOnClickListener(null);
    viewTkTvReprint = null;
  }
}
