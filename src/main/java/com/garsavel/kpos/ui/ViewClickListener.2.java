package com.garsavel.kpos.ui;

import android.view.View;

import bindingutils.DebouncingClickListener;

/**
 * 防抖：单击事件
 */
public final class ViewClickListener extends DebouncingClickListener {
  public final PendingOrderActivity activity;

  public ViewClickListener(PendingOrderActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards the debounced click to the activity's handler.
   */
  @Override public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
