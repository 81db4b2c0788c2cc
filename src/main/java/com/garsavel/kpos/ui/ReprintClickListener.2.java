package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Set as the listener on tkTvReprint. a hands the view to the activity's onClick.
 */
public final class ReprintClickListener extends s3.b_2 {
  public final OrderQueryRefundChangeDetailActivity activity;

  public ReprintClickListener(OrderQueryRefundChangeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    this.activity.onClick(view);
  }
}
