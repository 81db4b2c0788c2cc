package com.garsavel.kpos.ui;

import android.view.View;

import viewbinder.DebouncingClickListener;

/**
 * Passes clicks on the edit button to onViewClicked, which branches on the view id.
 */
public final class TvEditClickListener extends DebouncingClickListener {
  public final ShortcutKeySaveActivity activity;

  public TvEditClickListener(ShortcutKeySaveActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
