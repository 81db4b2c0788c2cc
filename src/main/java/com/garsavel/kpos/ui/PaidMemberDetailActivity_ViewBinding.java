/*
 * Connects each bound field of the activity to its view in a source layout, and routes clicks on
 * tv_cancel and tv_confirm to the activity's onClick. Construction performs every lookup and fails
 * as soon as a required view is missing or has the wrong type. unbind reverses it by nulling the
 * fields, removing both click listeners and dropping the target, and a second unbind throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.TitleView;

import butterknife.internal.Utils;

public class PaidMemberDetailActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind, and that null marks the bindings as cleared.
   */
  public PaidMemberDetailActivity target;

  /**
   * Kept so that unbind can detach the cancel listener.
   */
  public View tvCancelView;

  /**
   * Kept so that unbind can detach the confirm listener.
   */
  public View tvConfirmView;

  public PaidMemberDetailActivity_ViewBinding(final PaidMemberDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the given class. The quoted text names the field in the error.
    target.rvPayBenefits = Utils.castView(Utils.findRequiredView(source, R.id.rv_pay_benefits, "field 'rvPayBenefits'"), R.id.rv_pay_benefits, "field 'rvPayBenefits'", RecyclerView.class);
    target.rvPayGift = Utils.castView(Utils.findRequiredView(source, R.id.rv_pay_gift, "field 'rvPayGift'"), R.id.rv_pay_gift, "field 'rvPayGift'", RecyclerView.class);
    target.rvOtherBenefits = Utils.castView(Utils.findRequiredView(source, R.id.rv_other_benefits, "field 'rvOtherBenefits'"), R.id.rv_other_benefits, "field 'rvOtherBenefits'", RecyclerView.class);
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'", TitleView.class);
    target.llPayBenefits = Utils.castView(Utils.findRequiredView(source, R.id.ll_pay_benefits, "field 'llPayBenefits'"), R.id.ll_pay_benefits, "field 'llPayBenefits'", ViewGroup.class);
    target.llPayGift = Utils.castView(Utils.findRequiredView(source, R.id.ll_pay_gift, "field 'llPayGift'"), R.id.ll_pay_gift, "field 'llPayGift'", ViewGroup.class);
    target.llOtherBenefits = Utils.castView(Utils.findRequiredView(source, R.id.ll_other_benefits, "field 'llOtherBenefits'"), R.id.ll_other_benefits, "field 'llOtherBenefits'", ViewGroup.class);
    // The same local holds each clickable view, so its field, its saved reference and its listener
    // all point at one view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new TvCancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new TvConfirmClickListener(target));
    target.tvType = Utils.castView(Utils.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCurPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_cur_price, "field 'tvCurPrice'"), R.id.tv_cur_price, "field 'tvCurPrice'", TextView.class);
    target.tvOrgPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_org_price, "field 'tvOrgPrice'"), R.id.tv_org_price, "field 'tvOrgPrice'", TextView.class);
    target.tvTotalDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_duration, "field 'tvTotalDuration'"), R.id.tv_total_duration, "field 'tvTotalDuration'", TextView.class);
    target.tvDurationDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration_desc, "field 'tvDurationDesc'"), R.id.tv_duration_desc, "field 'tvDurationDesc'", TextView.class);
    target.tvPerDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_per_duration, "field 'tvPerDuration'"), R.id.tv_per_duration, "field 'tvPerDuration'", TextView.class);
    target.tvPerDurationDay = Utils.castView(Utils.findRequiredView(source, R.id.tv_per_duration_day, "field 'tvPerDurationDay'"), R.id.tv_per_duration_day, "field 'tvPerDurationDay'", TextView.class);
  }

  @Override
  public void unbind() {
    PaidMemberDetailActivity target = this.target;
    // Calling unbind a second time finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target is cleared first, so the check above catches any repeated call.
    this.target = null;

    target.rvPayBenefits = null;
    target.rvPayGift = null;
    target.rvOtherBenefits = null;
    target.titleView = null;
    target.llPayBenefits = null;
    target.llPayGift = null;
    target.llOtherBenefits = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvType = null;
    target.tvCurPrice = null;
    target.tvOrgPrice = null;
    target.tvTotalDuration = null;
    target.tvDurationDesc = null;
    target.tvPerDuration = null;
    target.tvPerDurationDay = null;

    // Removing the listeners stops the views from keeping a reference to the activity through its
    // listener.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
