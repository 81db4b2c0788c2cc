/*
 * Sends a debounced click on the save view on to the activity's onViewClicked, passing the view
 * that was clicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class OrderRemarkSaveListener extends DebouncingOnClickListener {
  public final OrderRemarkActivity activity;

  public OrderRemarkSaveListener(OrderRemarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
