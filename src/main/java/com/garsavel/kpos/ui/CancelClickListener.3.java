package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Passes a debounced cancel click to AutoPayActivity.onViewClicked.
 */
public final class CancelClickListener extends DebouncingClickListener {
  public final AutoPayActivity activity;

  public CancelClickListener(AutoPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
