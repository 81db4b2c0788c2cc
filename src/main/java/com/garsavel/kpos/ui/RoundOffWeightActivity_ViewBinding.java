/*
 * Binds the round-off weight layout into fields of RoundOffWeightActivity and routes taps on Sure
 * and Cancel to its onViewClicked. The constructor finds each required view by id in source, casts
 * it to the field's type and assigns it. The two clickable views are also kept here so unbind can
 * remove their listeners. unbind clears every bound field and may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class RoundOffWeightActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind treats null as already cleared.
   */
  public RoundOffWeightActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. tvCancelView below has the same
   * role.
   */
  public View tvSureView;

  public View tvCancelView;

  public RoundOffWeightActivity_ViewBinding(final RoundOffWeightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and castView fails on a wrong
    // view type. A layout that lacks any of these ids breaks binding at construction.
    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.llError = Utils.castView(Utils.findRequiredView(source, R.id.ll_error, "field 'llError'"), R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWeightKg = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_kg, "field 'tvWeightKg'"), R.id.tv_weight_kg, "field 'tvWeightKg'", TextView.class);
    target.tvWeight = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'"), R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvTotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Sure and Cancel share one handler, which tells them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dtvTitle has no click binding here. Its close action is set by the activity itself.
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    RoundOffWeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the guard and throws.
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

    // The listeners capture target. Removing them keeps the views from holding on to the activity
    // after unbind.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
