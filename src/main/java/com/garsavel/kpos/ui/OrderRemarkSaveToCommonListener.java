/*
 * Forwards a debounced click on the save-to-common view to the activity's onViewClicked together
 * with the clicked view.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class OrderRemarkSaveToCommonListener extends DebouncingOnClickListener {
  public final OrderRemarkActivity activity;

  public OrderRemarkSaveToCommonListener(OrderRemarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
