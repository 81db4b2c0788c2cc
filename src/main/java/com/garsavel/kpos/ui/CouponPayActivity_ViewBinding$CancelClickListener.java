package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards cancel clicks to onViewClicked, which branches on the view id.
 */
public final class CouponPayActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
  public final CouponPayActivity activity;

  public CouponPayActivity_ViewBinding$CancelClickListener(CouponPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
