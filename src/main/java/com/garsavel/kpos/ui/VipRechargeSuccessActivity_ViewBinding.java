/*
 * Connects the activity's view fields to its inflated layout and routes clicks on the reprint and
 * continue views to onViewClicked. The constructor looks up each view by id in source and fails
 * with the quoted field description if the id is absent or the view has the wrong type. unbind
 * undoes all of this: it nulls every field on the target, detaches both listeners and clears the
 * target. The cleared target makes unbind one-shot, so a second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.CountDownTextView;
import com.garsavel.kpos.view.ThousandsTextView;
import com.garsavel.kpos.view.VipInfoView;

public class VipRechargeSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public VipRechargeSuccessActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  public View viewReprintTicket;

  public View viewContinueRecharge;

  public VipRechargeSuccessActivity_ViewBinding(final VipRechargeSuccessActivity target,
      View source) {
    this.target = target;

    // Reused for the two clickable views, which each need both a field assignment and a click
    // listener.
    View view;
    target.tvObtained = Utils.castView(Utils.findRequiredView(source, R.id.tv_obtained, "field 'tvObtained'"), R.id.tv_obtained, "field 'tvObtained'", TextView.class);
    target.tvVipRechargeAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_recharge_amt, "field 'tvVipRechargeAmt'"), R.id.tv_vip_recharge_amt, "field 'tvVipRechargeAmt'", TextView.class);
    target.tvVipHandselAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_handsel_amt, "field 'tvVipHandselAmt'"), R.id.tv_vip_handsel_amt, "field 'tvVipHandselAmt'", TextView.class);
    target.tvObtainIntegral = Utils.castView(Utils.findRequiredView(source, R.id.tv_obtain_integral, "field 'tvObtainIntegral'"), R.id.tv_obtain_integral, "field 'tvObtainIntegral'", TextView.class);
    target.tvCouponCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'"), R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_vip_reprint_ticket, "field 'tkTvVipReprintTicket' and method 'onViewClicked'");
    target.tkTvVipReprintTicket = Utils.castView(view, R.id.tk_tv_vip_reprint_ticket, "field 'tkTvVipReprintTicket'", TkTextView.class);
    viewReprintTicket = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // reprints or two continue actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The continue view must be a CountDownTextView, since initData uses its timer and count
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_continue_recharge, "field 'tvContinueRecharge' and method 'onViewClicked'");
    target.tvContinueRecharge = Utils.castView(view, R.id.tv_continue_recharge, "field 'tvContinueRecharge'", CountDownTextView.class);
    viewContinueRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRight = Utils.castView(Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.vipInfoView = Utils.castView(Utils.findRequiredView(source, R.id.vip_info_view, "field 'vipInfoView'"), R.id.vip_info_view, "field 'vipInfoView'", VipInfoView.class);
    target.llLeftContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_left_content, "field 'llLeftContent'"), R.id.ll_left_content, "field 'llLeftContent'", ViewGroup.class);
    target.tvDibsAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_dibs_amt, "field 'tvDibsAmt'"), R.id.tv_dibs_amt, "field 'tvDibsAmt'", ThousandsTextView.class);
    target.tvDibsPre = Utils.castView(Utils.findRequiredView(source, R.id.tv_dibs_pre, "field 'tvDibsPre'"), R.id.tv_dibs_pre, "field 'tvDibsPre'", TextView.class);
    target.llBottomInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom_info, "field 'llBottomInfo'"), R.id.ll_bottom_info, "field 'llBottomInfo'", ViewGroup.class);
  }

  @Override
  public final void unbind() {
    VipRechargeSuccessActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled so the activity keeps no stale view
    // references.
    target.tvObtained = null;
    target.tvVipRechargeAmt = null;
    target.tvVipHandselAmt = null;
    target.tvObtainIntegral = null;
    target.tvCouponCount = null;
    target.tkTvVipReprintTicket = null;
    target.tvContinueRecharge = null;
    target.rlRight = null;
    target.vipInfoView = null;
    target.llLeftContent = null;
    target.tvDibsAmt = null;
    target.tvDibsPre = null;
    target.llBottomInfo = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewReprintTicket.setOnClickListener(null);
    viewReprintTicket = null;
    viewContinueRecharge.setOnClickListener(null);
    viewContinueRecharge = null;
  }
}
