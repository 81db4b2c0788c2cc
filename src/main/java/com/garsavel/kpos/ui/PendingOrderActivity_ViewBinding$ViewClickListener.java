package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 防抖：单击事件
 */
public final class PendingOrderActivity_ViewBinding$ViewClickListener extends DebouncingOnClickListener {
  public final PendingOrderActivity activity;

  public PendingOrderActivity_ViewBinding$ViewClickListener(PendingOrderActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards the debounced click to the activity's handler.
   */
  @Override public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
