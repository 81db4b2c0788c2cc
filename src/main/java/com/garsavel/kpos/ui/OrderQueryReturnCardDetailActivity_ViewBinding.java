/*
 * Connects an OrderQueryReturnCardDetailActivity to its layout. The constructor looks up each
 * required view under the given source by id, casts it to the declared type and stores it in a
 * field of the activity. It also attaches click listeners to the three clickable views. unbind
 * reverses this: it nulls every view field on the activity, detaches those listeners and may run
 * only once per binding.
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

/**
 * Binds the views and click handlers of {@link OrderQueryReturnCardDetailActivity}.
 */
public class OrderQueryReturnCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null and then uses that null to reject a second call.
   */
  public OrderQueryReturnCardDetailActivity target;

  /**
   * Kept here, apart from the activity's own field, so unbind can still detach the listener after
   * that field is nulled.
   */
  public View ivCloseView;

  /**
   * Same role as ivCloseView, for the close text view.
   */
  public View tvCloseView;

  /**
   * Same role, for the reprint view.
   */
  public View tkTvReprintView;

  public OrderQueryReturnCardDetailActivity_ViewBinding(
      final OrderQueryReturnCardDetailActivity target, View source) {
    this.target = target;
    // Reused holder for each view that needs both a field and a listener, so each such view is
    // looked up only once.
    View view;
    // findRequiredView fails instead of returning null when the id is absent under source; the
    // description string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    // castView checks the found view against the given class, so a layout whose view at this id
    // has another type fails here.
    target.ivClose = Utils.castView(view,  R.id.iv_close, "field 'ivClose'", ImageView.class);
    this.ivCloseView = view;
    view.setOnClickListener(new OrderQueryReturnCardDetailActivity_ViewBinding$IvCloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view,  R.id.tv_close, "field 'tvClose'", TextView.class);
    this.tvCloseView = view;
    view.setOnClickListener(new OrderQueryReturnCardDetailActivity_ViewBinding$TvCloseClickListener(target));
    // Display-only views from here on: each is looked up and cast in one expression and gets no
    // listener, so the binding keeps no reference to it.
    target.tvOrderId = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"),  R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvBrhNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_brh_no, "field 'tvBrhNo'"),  R.id.tv_brh_no, "field 'tvBrhNo'", TextView.class);
    target.tvOprInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_opr_info, "field 'tvOprInfo'"),  R.id.tv_opr_info, "field 'tvOprInfo'", TextView.class);
    target.tvMacNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_mac_no, "field 'tvMacNo'"),  R.id.tv_mac_no, "field 'tvMacNo'", TextView.class);
    target.tvVipName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"),  R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone, "field 'tvVipPhone'"),  R.id.tv_vip_phone, "field 'tvVipPhone'", TextView.class);
    target.tvVipNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_no, "field 'tvVipNo'"),  R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
    target.tvCurrRechargeBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_recharge_balance, "field 'tvCurrRechargeBalance'"),  R.id.tv_curr_recharge_balance, "field 'tvCurrRechargeBalance'", TextView.class);
    target.tvCurrGiftBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_gift_balance, "field 'tvCurrGiftBalance'"),  R.id.tv_curr_gift_balance, "field 'tvCurrGiftBalance'", TextView.class);
    target.tvCurrBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_balance, "field 'tvCurrBalance'"),  R.id.tv_curr_balance, "field 'tvCurrBalance'", TextView.class);
    target.tvCurrIntegral = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_integral, "field 'tvCurrIntegral'"),  R.id.tv_curr_integral, "field 'tvCurrIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onClick'");
    target.tkTvReprint = Utils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
    this.tkTvReprintView = view;
    // Clicks on the reprint view go to the activity's onClick, which receives this view.
    view.setOnClickListener(new TkTvReprintClickListener(target));
    target.tvSaleTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_sale_time, "field 'tvSaleTime'"),  R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.tvTitleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"),  R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // These rows are bound only as ViewGroup, so the activity sees no more specific layout type.
    target.llMoreContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_more_content, "field 'llMoreContent'"),  R.id.ll_more_content, "field 'llMoreContent'", ViewGroup.class);
    // Bound as a RecyclerView; this binding sets no adapter or layout manager on it.
    target.rvWays = Utils.castView(Utils.findRequiredView(source, R.id.rv_ways, "field 'rvWays'"),  R.id.rv_ways, "field 'rvWays'", RecyclerView.class);
    target.tvLooseBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_loose_balance, "field 'tvLooseBalance'"),  R.id.tv_loose_balance, "field 'tvLooseBalance'", TextView.class);
    target.llReturnCardBalance = Utils.castView(Utils.findRequiredView(source, R.id.ll_return_card_balance, "field 'llReturnCardBalance'"),  R.id.ll_return_card_balance, "field 'llReturnCardBalance'", ViewGroup.class);
    target.tvReturnCardBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_card_balance, "field 'tvReturnCardBalance'"),  R.id.tv_return_card_balance, "field 'tvReturnCardBalance'", TextView.class);
    target.llReturnCardLooseChange = Utils.castView(Utils.findRequiredView(source, R.id.ll_return_card_loose_change, "field 'llReturnCardLooseChange'"),  R.id.ll_return_card_loose_change, "field 'llReturnCardLooseChange'", ViewGroup.class);
    target.tvReturnCardLooseChange = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_card_loose_change, "field 'tvReturnCardLooseChange'"),  R.id.tv_return_card_loose_change, "field 'tvReturnCardLooseChange'", TextView.class);
    target.tvReceiptsReceived = Utils.castView(Utils.findRequiredView(source, R.id.tv_receipts_received, "field 'tvReceiptsReceived'"),  R.id.tv_receipts_received, "field 'tvReceiptsReceived'", TextView.class);
  }

  @Override
  public final void unbind() {
    // Read into a local so the binding's own field can be cleared before the activity's fields
    // are.
    OrderQueryReturnCardDetailActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity holds no views after unbind.
    target.ivClose = null;
    target.tvClose = null;
    target.tvOrderId = null;
    target.tvBrhNo = null;
    target.tvOprInfo = null;
    target.tvMacNo = null;
    target.tvVipName = null;
    target.tvVipPhone = null;
    target.tvVipNo = null;
    target.tvCurrRechargeBalance = null;
    target.tvCurrGiftBalance = null;
    target.tvCurrBalance = null;
    target.tvCurrIntegral = null;
    target.tkTvReprint = null;
    target.tvSaleTime = null;
    target.tvTitleName = null;
    target.llMoreContent = null;
    target.rvWays = null;
    target.tvLooseBalance = null;
    target.llReturnCardBalance = null;
    target.tvReturnCardBalance = null;
    target.llReturnCardLooseChange = null;
    target.tvReturnCardLooseChange = null;
    target.tvReceiptsReceived = null;

    // Listeners are removed through the kept View fields, because the activity's ivClose, tvClose
    // and tkTvReprint were nulled just above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tkTvReprintView.setOnClickListener(null);
    tkTvReprintView = null;
  }
}
