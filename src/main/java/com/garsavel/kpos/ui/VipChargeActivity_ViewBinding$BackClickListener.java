package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the back view to VipChargeActivity.onViewClicked.
 */
public final class VipChargeActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  public final VipChargeActivity activity;

  public VipChargeActivity_ViewBinding$BackClickListener(VipChargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
