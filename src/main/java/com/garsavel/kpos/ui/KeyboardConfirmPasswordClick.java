package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Listener for the confirm-password keyboard icon; each click goes to activity.onViewClicked.
 */
public final class KeyboardConfirmPasswordClick extends DebouncingClickListener {
  public final VipOpenCardActivity activity;

  public KeyboardConfirmPasswordClick(VipOpenCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
