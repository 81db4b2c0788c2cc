package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Debounced click on the by-ticket row, passed to the activity's onViewClicked handler.
 */
public final class OnReturnByTicketClickListener extends DebouncingClickListener {
  public final RefundTypeActivity activity;

  public OnReturnByTicketClickListener(RefundTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncingClick(View view) {
    activity.onViewClicked(view);
  }
}
