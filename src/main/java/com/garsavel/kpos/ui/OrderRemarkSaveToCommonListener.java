package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Passes the clicked save-to-common view on to the activity's onViewClicked.
 */
public final class OrderRemarkSaveToCommonListener extends s3.b_2 {
  public final OrderRemarkActivity activity;

  public OrderRemarkSaveToCommonListener(OrderRemarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View p0) {
    activity.onViewClicked(p0);
  }
}
