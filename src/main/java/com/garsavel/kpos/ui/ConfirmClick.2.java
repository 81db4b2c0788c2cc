package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Listener for the open-card confirm button; each click goes to activity.onViewClicked.
 */
public final class ConfirmClick extends DebouncingClickListener {
  public final VipOpenCardActivity activity;

  public ConfirmClick(VipOpenCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
