package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Debounced click on the edit-delete view, passed to the shared onViewClicked.
 */
public final class OnEditDelClickListener extends DebouncingClickListener {
  public final RefundPayActivity activity;

  public OnEditDelClickListener(RefundPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncingClick(View view) {
    activity.onViewClicked(view);
  }
}
