package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Debounced click on the edit-finish view, passed to the shared onViewClicked.
 */
public final class OnEditFinishClickListener extends DebouncingClickListener {
  public final RefundPayActivity activity;

  public OnEditFinishClickListener(RefundPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncingClick(View view) {
    activity.onViewClicked(view);
  }
}
