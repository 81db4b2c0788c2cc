package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards clicks on the pay view to VipChargeActivity.onViewClicked.
 */
public final class PayClickListener extends b_2 {
  public final VipChargeActivity activity;

  public PayClickListener(VipChargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
