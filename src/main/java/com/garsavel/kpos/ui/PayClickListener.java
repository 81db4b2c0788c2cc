/*
 * Forwards each click on its view to the charge activity's onViewClicked, after ButterKnife's
 * debouncing base filters rapid repeats.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PayClickListener extends DebouncingOnClickListener {
  public final VipChargeActivity activity;

  public PayClickListener(VipChargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
