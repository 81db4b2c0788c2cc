/*
 * Binds the recharge-detail screen's views to fields on the target activity and routes clicks on
 * three of them to the activity's onClick, then undoes all of it in unbind. The constructor finds
 * each view by resource id inside source, casts it to the field's declared type and stores it on
 * the target. ButterKnife's findRequiredView throws when an id is absent, so the layout must
 * contain every id listed here. The three clickable views are also kept in fields on this object
 * so unbind can detach their listeners after the target's fields are nulled, and unbind works only
 * once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;

public class OrderQueryRechargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public OrderQueryRechargeDetailActivity target;

  /**
   * Held apart from target.llClose so unbind can still reach the view to remove its listener after
   * the target's fields are cleared.
   */
  public View viewLlClose;

  /**
   * Same role as viewLlClose, for the reprint view.
   */
  public View viewTkTvReprint;

  /**
   * Same role as viewLlClose, for the back-charge view.
   */
  public View viewTkTvBackCharge;

  public OrderQueryRechargeDetailActivity_ViewBinding(final OrderQueryRechargeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view exception says which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onClick'");
    // castView checks the found view against the field's type, ViewGroup here, and throws with the
    // field name on a mismatch.
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", ViewGroup.class);
    viewLlClose = view;
    // The anonymous listener captures target and forwards the clicked view, so the activity's
    // single onClick must branch on the view id; ButterKnife's debouncing base class drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are bound with no listener; each still throws if its id is missing or has
    // the wrong type.
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvClose = Utils.castView(Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose'"), R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvOrderId = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvBrhNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_brh_no, "field 'tvBrhNo'"), R.id.tv_brh_no, "field 'tvBrhNo'", TextView.class);
    target.tvOprInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_opr_info, "field 'tvOprInfo'"), R.id.tv_opr_info, "field 'tvOprInfo'", TextView.class);
    target.tvMacNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_mac_no, "field 'tvMacNo'"), R.id.tv_mac_no, "field 'tvMacNo'", TextView.class);
    target.tvVipName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone, "field 'tvVipPhone'"), R.id.tv_vip_phone, "field 'tvVipPhone'", TextView.class);
    target.tvVipNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_no, "field 'tvVipNo'"), R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCurrRechargeBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_recharge_balance, "field 'tvCurrRechargeBalance'"), R.id.tv_curr_recharge_balance, "field 'tvCurrRechargeBalance'", TextView.class);
    target.tvGiftAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_amount, "field 'tvGiftAmount'"), R.id.tv_gift_amount, "field 'tvGiftAmount'", TextView.class);
    target.tvCurrGiftBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_gift_balance, "field 'tvCurrGiftBalance'"), R.id.tv_curr_gift_balance, "field 'tvCurrGiftBalance'", TextView.class);
    target.tvCurrBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_balance, "field 'tvCurrBalance'"), R.id.tv_curr_balance, "field 'tvCurrBalance'", TextView.class);
    target.tvIntegral = Utils.castView(Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'"), R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvCurrIntegral = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_integral, "field 'tvCurrIntegral'"), R.id.tv_curr_integral, "field 'tvCurrIntegral'", TextView.class);
    target.tvPayOrder = Utils.castView(Utils.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder'"), R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
    // Bound as TkTextView, so the view in the layout must be that class or a subclass.
    view = Utils.findRequiredView(source, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onClick'");
    target.tkTvReprint = Utils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
    viewTkTvReprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third and last clickable binding; it forwards to the same onClick as the close and reprint
    // views.
    view = Utils.findRequiredView(source, R.id.tk_tv_back_charge, "field 'tkTvBackCharge' and method 'onClick'");
    target.tkTvBackCharge = Utils.castView(view, R.id.tk_tv_back_charge, "field 'tkTvBackCharge'", TkTextView.class);
    viewTkTvBackCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSaleTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_sale_time, "field 'tvSaleTime'"), R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.tvTitleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvMemoName = Utils.castView(Utils.findRequiredView(source, R.id.tv_memo_name, "field 'tvMemoName'"), R.id.tv_memo_name, "field 'tvMemoName'", TextView.class);
    target.llMoreContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_more_content, "field 'llMoreContent'"), R.id.ll_more_content, "field 'llMoreContent'", ViewGroup.class);
    // The payment-ways list is bound as a RecyclerView; filling it is left to the activity.
    target.rvWays = Utils.castView(Utils.findRequiredView(source, R.id.rv_ways, "field 'rvWays'"), R.id.rv_ways, "field 'rvWays'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    // Copied to a local variable so the field can be cleared before the views are released.
    OrderQueryRechargeDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping view references after unbind.
    target.llClose = null;
    target.ivClose = null;
    target.tvClose = null;
    target.tvOrderId = null;
    target.tvBrhNo = null;
    target.tvOprInfo = null;
    target.tvMacNo = null;
    target.tvVipName = null;
    target.tvVipPhone = null;
    target.tvVipNo = null;
    target.tvAmount = null;
    target.tvCurrRechargeBalance = null;
    target.tvGiftAmount = null;
    target.tvCurrGiftBalance = null;
    target.tvCurrBalance = null;
    target.tvIntegral = null;
    target.tvCurrIntegral = null;
    target.tvPayOrder = null;
    target.tkTvReprint = null;
    target.tkTvBackCharge = null;
    target.tvSaleTime = null;
    target.tvTitleName = null;
    target.tvMemoName = null;
    target.llMoreContent = null;
    target.rvWays = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable; the views are still referenced here because they were saved apart from the
    // target's fields.
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
    viewTkTvReprint.setOnClickListener(null);
    viewTkTvReprint = null;
    viewTkTvBackCharge.setOnClickListener(null);
    viewTkTvBackCharge = null;
  }
}
