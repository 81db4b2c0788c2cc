/*
 * Forwards debounced clicks on a bound view to the coupon detail activity's onClick, which decides
 * from the view id what to do.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ViewBindingClickListener extends DebouncingOnClickListener {
  public final VipCouponDetailActivity activity;

  public ViewBindingClickListener(VipCouponDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
