package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Debounced click on the back view, passed to the shared onViewClicked handler.
 */
public final class OnBackIvClickListener extends DebouncingClickListener {
  public final RefundPayActivity activity;

  public OnBackIvClickListener(RefundPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncingClick(View view) {
    activity.onViewClicked(view);
  }
}
