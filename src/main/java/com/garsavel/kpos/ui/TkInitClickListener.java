package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes init-button clicks, as let through by DebouncingOnClickListener, to
 * PosInfoActivity.onClick.
 */
public final class TkInitClickListener extends DebouncingOnClickListener {
  public final PosInfoActivity activity;

  public TkInitClickListener(PosInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
