package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes service-row clicks, as let through by DebouncingOnClickListener, to
 * PosInfoActivity.onClick.
 */
public final class ServiceVersionClickListener extends DebouncingOnClickListener {
  public final PosInfoActivity activity;

  public ServiceVersionClickListener(PosInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
