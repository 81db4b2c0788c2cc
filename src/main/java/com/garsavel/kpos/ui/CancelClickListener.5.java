package com.garsavel.kpos.ui;

import android.view.View;

import viewbind.DebouncingClickListener;

/**
 * Forwards cancel clicks to onViewClicked, which branches on the view id.
 */
public final class CancelClickListener extends DebouncingClickListener {
  public final CouponPayActivity activity;

  public CancelClickListener(CouponPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDebouncingClick(View view) {
    activity.onViewClicked(view);
  }
}
