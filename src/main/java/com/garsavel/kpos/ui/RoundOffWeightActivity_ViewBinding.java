package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DialogTitleView;

import bindutils.ButterKnifeUtils;
import bindutils.DebouncingClickListener;

/**
 * Binds RoundOffWeightActivity's views and routes tv_sure and tv_cancel clicks to its
 * onViewClicked. unbind() reverses this.
 */
public class RoundOffWeightActivity_ViewBinding implements Unbinder {
  public RoundOffWeightActivity target;

  /**
   * The two click views are kept so unbind() can remove their listeners even after the activity's
   * fields are cleared.
   */
  public View tvSureView;

  public View tvCancelView;

  /**
   * A missing id or wrong view class in activity_round_off_weight fails here, at bind time, not
   * later on first use.
   */
  public RoundOffWeightActivity_ViewBinding(final RoundOffWeightActivity target, View source) {
    this.target = target;

    View view;
    target.llRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_root, source, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_name, source, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.llError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_error, source, "field 'llError'"), R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.tvError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_error, source, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_price, source, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWeightKg = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_weight_kg, source, "field 'tvWeightKg'"), R.id.tv_weight_kg, "field 'tvWeightKg'", TextView.class);
    target.tvWeight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_weight, source, "field 'tvWeight'"), R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvTotalPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_total_price, source, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // tv_sure and tv_cancel both go to onViewClicked, which tells them apart by view id.
    // dispatchKeyEvent reaches them through performClick.
    view = ButterKnifeUtils.findRequiredView(R.id.tv_sure, source, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = ButterKnifeUtils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Clicks pass through DebouncingClickListener.doClick, not a direct onClick.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(R.id.tv_cancel, source, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = ButterKnifeUtils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dtvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.dtv_title, source, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    RoundOffWeightActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvName = null;
    target.llError = null;
    target.tvError = null;
    target.tvPrice = null;
    target.tvWeightKg = null;
    target.tvWeight = null;
    target.tvTotalPrice = null;
    target.tvSure = null;
    target.tvCancel = null;
    target.dtvTitle = null;

    // Removing these listeners drops their reference to the activity held through target.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
