package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.CountDownTextView;
import com.garsavel.kpos.view.VipInfoView;

import binding.ViewBindingUtils;

public class VipOpenFinishActivity_ViewBinding implements Unbinder {
  public VipOpenFinishActivity target;

  public VipOpenFinishActivity_ViewBinding(VipOpenFinishActivity target, View source) {
    this.target = target;

    target.ivTitleBack = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.iv_title_back, source, "field 'ivTitleBack'"), R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitlePre = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_title_pre, source, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
    target.llTitleBack = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ll_title_back, source, "field 'llTitleBack'"), R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
    target.tvCenterTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_center_title, source, "field 'tvCenterTitle'"), R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.obtainedTv = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.obtained_tv, source, "field 'obtainedTv'"), R.id.obtained_tv, "field 'obtainedTv'", TextView.class);
    target.vipReprintTicketTv = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.vip_reprint_ticket_tv, source, "field 'vipReprintTicketTv'"), R.id.vip_reprint_ticket_tv, "field 'vipReprintTicketTv'", TextView.class);
    target.continueRechargeTv = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.continue_recharge_tv, source, "field 'continueRechargeTv'"), R.id.continue_recharge_tv, "field 'continueRechargeTv'", CountDownTextView.class);
    target.bottomLl = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.bottom_ll, source, "field 'bottomLl'"), R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.rightRl = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.right_rl, source, "field 'rightRl'"), R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.equityLl = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.equity_ll, source, "field 'equityLl'"), R.id.equity_ll, "field 'equityLl'", LinearLayout.class);
    target.giftLl = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.gift_ll, source, "field 'giftLl'"), R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
    target.otherLl = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.other_ll, source, "field 'otherLl'"), R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    target.vipInfoView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.vip_info_view, source, "field 'vipInfoView'"), R.id.vip_info_view, "field 'vipInfoView'", VipInfoView.class);
  }

  /**
   * Can be called only once: a second call throws. The target is cleared first so that repeat
   * calls are detected. The view fields are nulled so the activity no longer holds the views after
   * unbinding.
   */
  @Override
  public final void unbind() {
    VipOpenFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitlePre = null;
    target.llTitleBack = null;
    target.tvCenterTitle = null;
    target.obtainedTv = null;
    target.vipReprintTicketTv = null;
    target.continueRechargeTv = null;
    target.bottomLl = null;
    target.rightRl = null;
    target.equityLl = null;
    target.giftLl = null;
    target.otherLl = null;
    target.vipInfoView = null;
  }
}
