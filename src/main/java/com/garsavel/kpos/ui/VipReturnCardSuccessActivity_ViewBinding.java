/*
 * Binds the return-success screen's views onto a VipReturnCardSuccessActivity and clears them
 * again. The constructor finds each required id in source, casts it to the field type and stores
 * it. The reprint and confirm views also get listeners that call the activity's onViewClicked.
 * unbind nulls every bound field, detaches both listeners, and can run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.VipInfoView;

// Generated class from Butter Knife. Do not modify!
public class VipReturnCardSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been undone.
   */
  public VipReturnCardSuccessActivity target;

  /**
   * The reprint and confirm views are kept so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  public View viewTkTvReprint;

  public View viewTkTvConfirm;

  /**
   * Fails with Butter Knife's error naming the quoted field if an id is missing or the view has
   * another type.
   */
  public VipReturnCardSuccessActivity_ViewBinding(final VipReturnCardSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.llReturnCardAndVip = Utils.castView(Utils.findRequiredView(source, R.id.ll_return_card_and_vip, "field 'llReturnCardAndVip'"), R.id.ll_return_card_and_vip, "field 'llReturnCardAndVip'", LinearLayout.class);
    target.tvReturnCardAndVip = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_card_and_vip, "field 'tvReturnCardAndVip'"), R.id.tv_return_card_and_vip, "field 'tvReturnCardAndVip'", TextView.class);
    target.sbReturnCardAndVip = Utils.castView(Utils.findRequiredView(source, R.id.sb_return_card_and_vip, "field 'sbReturnCardAndVip'"), R.id.sb_return_card_and_vip, "field 'sbReturnCardAndVip'", V2SwitchButton.class);
    target.tvBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvLooseChange = Utils.castView(Utils.findRequiredView(source, R.id.tv_loose_change, "field 'tvLooseChange'"), R.id.tv_loose_change, "field 'tvLooseChange'", TextView.class);
    target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onViewClicked'");
    target.tkTvReprint = Utils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
    viewTkTvReprint = view;
    view.setOnClickListener(new VipReturnCardSuccessActivity_ViewBinding$ReprintClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    viewTkTvConfirm = view;
    view.setOnClickListener(new SuccessConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    VipReturnCardSuccessActivity target = this.target;
    // A second call throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReturnCardAndVip = null;
    target.tvReturnCardAndVip = null;
    target.sbReturnCardAndVip = null;
    target.tvBalance = null;
    target.tvLooseChange = null;
    target.vivVipInfo = null;
    target.tkTvReprint = null;
    target.tkTvConfirm = null;

    // Removing both listeners drops their references to the activity; both views are always set
    // once the constructor returns.
    viewTkTvReprint.setOnClickListener(null);
    viewTkTvReprint = null;
    viewTkTvConfirm.setOnClickListener(null);
    viewTkTvConfirm = null;
  }
}
