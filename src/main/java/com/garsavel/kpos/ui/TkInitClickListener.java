package com.garsavel.kpos.ui;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Passes init-button clicks, as let through by DebouncingClickListener, to
 * PosInfoActivity.onClick.
 */
public final class TkInitClickListener extends DebouncingClickListener {
  public final PosInfoActivity activity;

  public TkInitClickListener(PosInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
