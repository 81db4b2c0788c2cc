package com.garsavel.kpos.ui;

import android.view.View;

import viewbind.DebouncingClickListener;

/**
 * Forwards confirm clicks to onViewClicked, which branches on the view id.
 */
public final class ConfirmClickListener extends DebouncingClickListener {
  public final CouponPayActivity activity;

  public ConfirmClickListener(CouponPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDebouncingClick(View view) {
    activity.onViewClicked(view);
  }
}
