package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes mask-toggle clicks, as let through by DebouncingOnClickListener, to
 * PosInfoActivity.onClick.
 */
public final class ShowServiceVersionClickListener extends DebouncingOnClickListener {
  public final PosInfoActivity activity;

  public ShowServiceVersionClickListener(PosInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
