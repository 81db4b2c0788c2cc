package com.garsavel.kpos.ui;

import android.view.View;

import s3.DebouncingClickListener;

/**
 * Forwards tvClose clicks to the activity's shared onClick; the view argument identifies the
 * source.
 */
public final class TvCloseClickListener extends DebouncingClickListener {
  public final OrderQueryReturnCardDetailActivity activity;

  public TvCloseClickListener(OrderQueryReturnCardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
