/*
 * Binds the views of a VipReportLostOrUnblockSuccessActivity layout into that activity's fields,
 * and sends clicks on the confirm view to its onViewClicked method. The constructor finds each
 * required view by id under the source view, casts it to the field's type and assigns it. unbind
 * later clears each of those fields and detaches the click listener. unbind works only once: a
 * second call finds target already null and throws IllegalStateException.
 */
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

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VipReportLostOrUnblockSuccessActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public VipReportLostOrUnblockSuccessActivity target;

  /**
   * Kept so unbind can still reach the confirm view and remove its listener after the activity's
   * tkTvConfirm field has been nulled.
   */
  public View confirmView;

  public VipReportLostOrUnblockSuccessActivity_ViewBinding(
      final VipReportLostOrUnblockSuccessActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source, and castView throws if the view
    // is not of the given class. The quoted text names the field in that error message.
    target.tvVipMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_money, "field 'tvVipMoney'"), R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.tvAccountConsumption = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_consumption, "field 'tvAccountConsumption'"), R.id.tv_account_consumption, "field 'tvAccountConsumption'", TextView.class);
    target.tvVipScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_score, "field 'tvVipScore'"), R.id.tv_vip_score, "field 'tvVipScore'", TextView.class);
    target.tvAccountCumulativeIntegral = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_cumulative_integral, "field 'tvAccountCumulativeIntegral'"), R.id.tv_account_cumulative_integral, "field 'tvAccountCumulativeIntegral'", TextView.class);
    target.lrTvAccountRecharge = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_account_recharge, "field 'lrTvAccountRecharge'"), R.id.lr_tv_account_recharge, "field 'lrTvAccountRecharge'", LrTextView.class);
    target.lrTvGiftBalance = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_gift_balance, "field 'lrTvGiftBalance'"), R.id.lr_tv_gift_balance, "field 'lrTvGiftBalance'", LrTextView.class);
    target.lrTvElectronicStub = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_electronic_stub, "field 'lrTvElectronicStub'"), R.id.lr_tv_electronic_stub, "field 'lrTvElectronicStub'", LrTextView.class);
    target.tvVipNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_no, "field 'tvVipNo'"), R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
    target.tvVipCardStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_card_status, "field 'tvVipCardStatus'"), R.id.tv_vip_card_status, "field 'tvVipCardStatus'", TextView.class);
    target.tvVipExpirationTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_expiration_time, "field 'tvVipExpirationTime'"), R.id.tv_vip_expiration_time, "field 'tvVipExpirationTime'", TextView.class);
    target.llSearch = Utils.castView(Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'", ViewGroup.class);
    target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tkTvExchange = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_exchange, "field 'tkTvExchange'"), R.id.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
    target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    target.ivSuccess = Utils.castView(Utils.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'"), R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    // A single lookup serves both the field and the click listener, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        // This refers to the captured final constructor parameter, not the field. The listener
        // therefore keeps the activity reachable until unbind removes the listener.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public final void unbind() {
    // Copied to a local first, so the field can be nulled at once while the rest of unbind still
    // reaches the activity.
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

    // Removing the listener drops the last hold this object's listener keeps on the activity
    // through the confirm view.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
