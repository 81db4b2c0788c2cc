/*
 * Binds GoodCouponDetailActivity's views to its fields and sends confirm clicks to its onClick.
 * Each lookup fails at once if the id is missing or the view has the wrong class. unbind clears
 * everything, but only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class GoodCouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind call detects it that way.
   */
  public GoodCouponDetailActivity target;

  /**
   * Held so unbind can detach the click listener, which refers to target.
   */
  public View confirmView;

  public GoodCouponDetailActivity_ViewBinding(final GoodCouponDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception that is thrown when the view is absent or
    // of the wrong type.
    view = Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'");
    target.dtvTitle = Utils.castView(view, R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = Utils.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = Utils.castView(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_code, "field 'tvProductCode'");
    target.tvProductCode = Utils.castView(view, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onClick'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    // Debounced, so a burst of taps or Enter presses sends at most one cancel request while one
    // click is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public final void unbind() {
    GoodCouponDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.tvCouponName = null;
    target.tvProductName = null;
    target.tvProductCode = null;
    target.tvEndTime = null;
    target.tkTvConfirm = null;

    // Clearing the listener drops the view's hold on the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
