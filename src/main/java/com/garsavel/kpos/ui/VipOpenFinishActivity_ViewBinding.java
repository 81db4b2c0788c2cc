/*
 * Connects each view field of VipOpenFinishActivity to the view with the matching id in the given
 * root view, and clears those fields again in unbind. The constructor assigns all thirteen fields,
 * and unbind sets the same thirteen to null.
 */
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

import butterknife.internal.Utils;

public class VipOpenFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings were
   * already cleared.
   */
  public VipOpenFinishActivity target;

  public VipOpenFinishActivity_ViewBinding(VipOpenFinishActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view found is not of the field's type, so a mismatched layout fails here instead of leaving
    // a null field.
    target.ivTitleBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack'"), R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitlePre = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_pre, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
    target.llTitleBack = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack'"), R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'"), R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.obtainedTv = Utils.castView(Utils.findRequiredView(source, R.id.obtained_tv, "field 'obtainedTv'"), R.id.obtained_tv, "field 'obtainedTv'", TextView.class);
    target.vipReprintTicketTv = Utils.castView(Utils.findRequiredView(source, R.id.vip_reprint_ticket_tv, "field 'vipReprintTicketTv'"), R.id.vip_reprint_ticket_tv, "field 'vipReprintTicketTv'", TextView.class);
    // The continue button is bound as a CountDownTextView, the type whose timer and count listener
    // initData3 uses.
    target.continueRechargeTv = Utils.castView(Utils.findRequiredView(source, R.id.continue_recharge_tv, "field 'continueRechargeTv'"), R.id.continue_recharge_tv, "field 'continueRechargeTv'", CountDownTextView.class);
    target.bottomLl = Utils.castView(Utils.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'"), R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.rightRl = Utils.castView(Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl'"), R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.equityLl = Utils.castView(Utils.findRequiredView(source, R.id.equity_ll, "field 'equityLl'"), R.id.equity_ll, "field 'equityLl'", LinearLayout.class);
    target.giftLl = Utils.castView(Utils.findRequiredView(source, R.id.gift_ll, "field 'giftLl'"), R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
    target.otherLl = Utils.castView(Utils.findRequiredView(source, R.id.other_ll, "field 'otherLl'"), R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    target.vipInfoView = Utils.castView(Utils.findRequiredView(source, R.id.vip_info_view, "field 'vipInfoView'"), R.id.vip_info_view, "field 'vipInfoView'", VipInfoView.class);
  }

  @Override
  public final void unbind() {
    VipOpenFinishActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so any later unbind call hits the
    // check above.
    this.target = null;

    // After this the activity's view fields are null, so code that still reads them must not run
    // past unbind.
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
