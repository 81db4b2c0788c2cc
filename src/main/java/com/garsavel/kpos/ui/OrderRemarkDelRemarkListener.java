package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Passes the clicked delete-remark view on to the activity's onViewClicked.
 */
public final class OrderRemarkDelRemarkListener extends s3.b_2 {
  public final OrderRemarkActivity activity;

  public OrderRemarkDelRemarkListener(OrderRemarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View p0) {
    activity.onViewClicked(p0);
  }
}
