package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards clicks that pass the debouncing base class to the activity's onViewClicked.
 */
public final class ViewClickListener extends DebouncingClickListener {
  public final UnionSearchActivity activity;

  public ViewClickListener(UnionSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
