package com.garsavel.kpos.ui;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Passes mask-toggle clicks, as let through by DebouncingClickListener, to
 * PosInfoActivity.onClick.
 */
public final class ShowServiceVersionClickListener extends DebouncingClickListener {
  public final PosInfoActivity activity;

  public ShowServiceVersionClickListener(PosInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
