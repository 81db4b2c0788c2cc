package com.garsavel.kpos.ui;

import android.view.View;

import viewbinder.DebouncingClickListener;

/**
 * Passes clicks on the commit button to onViewClicked, which branches on the view id.
 */
public final class CommitClickListener extends DebouncingClickListener {
  public final ShortcutKeySaveActivity activity;

  public CommitClickListener(ShortcutKeySaveActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
