package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;

import viewbinding.ButterKnifeUtils;
import viewbinding.DebouncingClickListener;

/**
 * Binds the activity's views and the confirm click, and releases both on unbind. Use each instance
 * for only one bind and unbind cycle.
 */
public class VipReportLostOrUnblockSuccessActivity_ViewBinding implements Unbinder {
  public VipReportLostOrUnblockSuccessActivity target;

  /**
   * This keeps the confirm button, not just the activity field, so unbind can detach its listener
   * even after target.tkTvConfirm is nulled.
   */
  public View confirmView;

  /**
   * Binds every view the activity needs from source. Each id must be present and of the listed
   * class, or construction fails before the later fields are set.
   */
  public VipReportLostOrUnblockSuccessActivity_ViewBinding(
      final VipReportLostOrUnblockSuccessActivity target, View source) {
    this.target = target;

    target.tvVipMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_money, source, "field 'tvVipMoney'"), R.ViewIds.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.tvAccountConsumption = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_account_consumption, source, "field 'tvAccountConsumption'"), R.ViewIds.tv_account_consumption, "field 'tvAccountConsumption'", TextView.class);
    target.tvVipScore = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_score, source, "field 'tvVipScore'"), R.ViewIds.tv_vip_score, "field 'tvVipScore'", TextView.class);
    target.tvAccountCumulativeIntegral = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_account_cumulative_integral, source, "field 'tvAccountCumulativeIntegral'"), R.ViewIds.tv_account_cumulative_integral, "field 'tvAccountCumulativeIntegral'", TextView.class);
    target.lrTvAccountRecharge = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.lr_tv_account_recharge, source, "field 'lrTvAccountRecharge'"), R.ViewIds.lr_tv_account_recharge, "field 'lrTvAccountRecharge'", LrTextView.class);
    target.lrTvGiftBalance = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.lr_tv_gift_balance, source, "field 'lrTvGiftBalance'"), R.ViewIds.lr_tv_gift_balance, "field 'lrTvGiftBalance'", LrTextView.class);
    target.lrTvElectronicStub = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.lr_tv_electronic_stub, source, "field 'lrTvElectronicStub'"), R.ViewIds.lr_tv_electronic_stub, "field 'lrTvElectronicStub'", LrTextView.class);
    target.tvVipNo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_no, source, "field 'tvVipNo'"), R.ViewIds.tv_vip_no, "field 'tvVipNo'", TextView.class);
    target.tvVipCardStatus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_card_status, source, "field 'tvVipCardStatus'"), R.ViewIds.tv_vip_card_status, "field 'tvVipCardStatus'", TextView.class);
    target.tvVipExpirationTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_expiration_time, source, "field 'tvVipExpirationTime'"), R.ViewIds.tv_vip_expiration_time, "field 'tvVipExpirationTime'", TextView.class);
    target.llSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_search, source, "field 'llSearch'"), R.ViewIds.ll_search, "field 'llSearch'", ViewGroup.class);
    target.tvSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_search, source, "field 'tvSearch'"), R.ViewIds.tv_search, "field 'tvSearch'", TextView.class);
    target.tkTvExchange = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_exchange, source, "field 'tkTvExchange'"), R.ViewIds.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
    target.vivVipInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.viv_vip_info, source, "field 'vivVipInfo'"), R.ViewIds.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    target.ivSuccess = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.iv_success, source, "field 'ivSuccess'"), R.ViewIds.iv_success, "field 'ivSuccess'", ImageView.class);
    // One lookup serves both the field and the click handler. The description names both so a
    // missing tk_tv_confirm reports every binding that depends on it.
    View view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    // Clicks reach onViewClicked only through doClick, with the clicked view passed on unchanged.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public final void unbind() {
    // A second unbind finds target already null and throws. Clearing this.target before the fields
    // means a partly finished unbind still counts as done.
    VipReportLostOrUnblockSuccessActivity target = this.target;
    if(null == target) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvVipMoney = null;
    target.tvAccountConsumption = null;
    target.tvVipScore = null;
    target.tvAccountCumulativeIntegral = null;
    target.lrTvAccountRecharge = null;
    target.lrTvGiftBalance = null;
    target.lrTvElectronicStub = null;
    target.tvVipNo = null;
    target.tvVipCardStatus = null;
    target.tvVipExpirationTime = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.tkTvExchange = null;
    target.vivVipInfo = null;
    target.ivSuccess = null;
    target.tkTvConfirm = null;

    // The anonymous listener holds the activity as target. Detaching it from the view drops that
    // reference, so the view no longer reaches the activity after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
