package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the read-card view to VipChargeActivity.onViewClicked.
 */
public final class VipChargeActivity_ViewBinding$ReadCardClickListener extends DebouncingOnClickListener {
  public final VipChargeActivity activity;

  public VipChargeActivity_ViewBinding$ReadCardClickListener(VipChargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
