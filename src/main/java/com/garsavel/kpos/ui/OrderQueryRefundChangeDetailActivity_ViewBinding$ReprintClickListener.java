package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Set as the listener on tkTvReprint. a hands the view to the activity's onClick.
 */
public final class OrderQueryRefundChangeDetailActivity_ViewBinding$ReprintClickListener extends DebouncingOnClickListener {
  public final OrderQueryRefundChangeDetailActivity activity;

  public OrderQueryRefundChangeDetailActivity_ViewBinding$ReprintClickListener(OrderQueryRefundChangeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
