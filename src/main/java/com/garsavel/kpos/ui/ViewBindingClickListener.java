package com.garsavel.kpos.ui;

import android.view.View;

public final class ViewBindingClickListener extends s3.b_2 {
  public final VipCouponDetailActivity activity;

  public ViewBindingClickListener(VipCouponDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards every click to the activity's onClick.
   */
  @Override
  public final void a(View view) {
    activity.onClick(view);
  }
}
