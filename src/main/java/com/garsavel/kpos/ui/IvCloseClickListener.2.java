package com.garsavel.kpos.ui;

import android.view.View;

import s3.DebouncingClickListener;

/**
 * Forwards ivClose clicks to the activity's shared onClick, passing the clicked view along.
 */
public final class IvCloseClickListener extends DebouncingClickListener {
  public final OrderQueryReturnCardDetailActivity activity;

  public IvCloseClickListener(OrderQueryReturnCardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
