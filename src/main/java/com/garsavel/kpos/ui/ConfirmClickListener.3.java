package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Passes a debounced confirm click to AutoPayActivity.onViewClicked.
 */
public final class ConfirmClickListener extends DebouncingClickListener {
  public final AutoPayActivity activity;

  public ConfirmClickListener(AutoPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
