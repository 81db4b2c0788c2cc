/*
 * Relays a debounced click from the delete view to OrderRemarkActivity.onViewClicked along with
 * that view.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class OrderRemarkDeleteListener extends DebouncingOnClickListener {
  public final OrderRemarkActivity activity;

  public OrderRemarkDeleteListener(OrderRemarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
