package com.garsavel.kpos.ui;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Passes service-row clicks, as let through by DebouncingClickListener, to
 * PosInfoActivity.onClick.
 */
public final class ServiceVersionClickListener extends DebouncingClickListener {
  public final PosInfoActivity activity;

  public ServiceVersionClickListener(PosInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
