package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.DebouncingClickListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;

/**
 * Binds the views of OrderQueryRechargeDetailActivity to its fields and its click handler. Each
 * instance supports one bind and one unbind.
 */
public class OrderQueryRechargeDetailActivity_ViewBinding implements Unbinder {
  public OrderQueryRechargeDetailActivity target;

  /**
   * The three clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  public View viewLlClose;

  public View viewTkTvReprint;

  public View viewTkTvBackCharge;

  public OrderQueryRechargeDetailActivity_ViewBinding(final OrderQueryRechargeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // This is a required lookup. The description names both the field and the click method, so a
    // missing ll_close is reported against both.
    view = ButterKnifeUtils.findRequiredView(R.id.ll_close, source, "field 'llClose' and method 'onClick'");
    // llClose is typed as ViewGroup, so the view with this id in the layout must be a ViewGroup or
    // the cast fails.
    target.llClose = ButterKnifeUtils.castView(view, R.id.ll_close, "field 'llClose'", ViewGroup.class);
    viewLlClose = view;
    // ll_close, tk_tv_reprint and tk_tv_back_charge all forward to the same target.onClick, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncingClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each id must exist in the layout and be of the given type.
    target.ivClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.iv_close, source, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_close, source, "field 'tvClose'"), R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvOrderId = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_order_id, source, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvBrhNo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_brh_no, source, "field 'tvBrhNo'"), R.id.tv_brh_no, "field 'tvBrhNo'", TextView.class);
    target.tvOprInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_opr_info, source, "field 'tvOprInfo'"), R.id.tv_opr_info, "field 'tvOprInfo'", TextView.class);
    target.tvMacNo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_mac_no, source, "field 'tvMacNo'"), R.id.tv_mac_no, "field 'tvMacNo'", TextView.class);
    target.tvVipName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_vip_name, source, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipPhone = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_vip_phone, source, "field 'tvVipPhone'"), R.id.tv_vip_phone, "field 'tvVipPhone'", TextView.class);
    target.tvVipNo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_vip_no, source, "field 'tvVipNo'"), R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
    target.tvAmount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_amount, source, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCurrRechargeBalance = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_curr_recharge_balance, source, "field 'tvCurrRechargeBalance'"), R.id.tv_curr_recharge_balance, "field 'tvCurrRechargeBalance'", TextView.class);
    target.tvGiftAmount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_gift_amount, source, "field 'tvGiftAmount'"), R.id.tv_gift_amount, "field 'tvGiftAmount'", TextView.class);
    target.tvCurrGiftBalance = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_curr_gift_balance, source, "field 'tvCurrGiftBalance'"), R.id.tv_curr_gift_balance, "field 'tvCurrGiftBalance'", TextView.class);
    target.tvCurrBalance = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_curr_balance, source, "field 'tvCurrBalance'"), R.id.tv_curr_balance, "field 'tvCurrBalance'", TextView.class);
    target.tvIntegral = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_integral, source, "field 'tvIntegral'"), R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvCurrIntegral = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_curr_integral, source, "field 'tvCurrIntegral'"), R.id.tv_curr_integral, "field 'tvCurrIntegral'", TextView.class);
    target.tvPayOrder = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_pay_order, source, "field 'tvPayOrder'"), R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(R.id.tk_tv_reprint, source, "field 'tkTvReprint' and method 'onClick'");
    // tkTvReprint is a TkTextView, so a plain TextView under this id will not cast.
    target.tkTvReprint = ButterKnifeUtils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
    viewTkTvReprint = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncingClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(R.id.tk_tv_back_charge, source, "field 'tkTvBackCharge' and method 'onClick'");
    target.tkTvBackCharge = ButterKnifeUtils.castView(view, R.id.tk_tv_back_charge, "field 'tkTvBackCharge'", TkTextView.class);
    viewTkTvBackCharge = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncingClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSaleTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_sale_time, source, "field 'tvSaleTime'"), R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.tvTitleName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_title_name, source, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvMemoName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_memo_name, source, "field 'tvMemoName'"), R.id.tv_memo_name, "field 'tvMemoName'", TextView.class);
    target.llMoreContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_more_content, source, "field 'llMoreContent'"), R.id.ll_more_content, "field 'llMoreContent'", ViewGroup.class);
    target.rvWays = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_ways, source, "field 'rvWays'"), R.id.rv_ways, "field 'rvWays'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    // Copied to a local so the binding's field can be cleared while the activity is still
    // reachable.
    OrderQueryRechargeDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the saved views, because target.llClose and the other fields
    // are already null at this point.
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
    viewTkTvReprint.setOnClickListener(null);
    viewTkTvReprint = null;
    viewTkTvBackCharge.setOnClickListener(null);
    viewTkTvBackCharge = null;
  }
}
