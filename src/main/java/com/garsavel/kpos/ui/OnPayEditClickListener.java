package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Debounced click on the pay-edit view, passed to the shared onViewClicked.
 */
public final class OnPayEditClickListener extends DebouncingClickListener {
  public final RefundPayActivity activity;

  public OnPayEditClickListener(RefundPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncingClick(View view) {
    activity.onViewClicked(view);
  }
}
