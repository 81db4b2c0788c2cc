package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Debounced click on the by-goods row, passed to the activity's onViewClicked handler.
 */
public final class OnReturnByGoodClickListener extends DebouncingClickListener {
  public final RefundTypeActivity activity;

  public OnReturnByGoodClickListener(RefundTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncingClick(View view) {
    activity.onViewClicked(view);
  }
}
