package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends reprint taps to onViewClicked. Debouncing comes from the base class.
 */
public final class VipIncreaseDecreaseIntegralSuccessActivity_ViewBinding$ReprintClickListener extends DebouncingOnClickListener {
  public final VipIncreaseDecreaseIntegralSuccessActivity activity;

  public VipIncreaseDecreaseIntegralSuccessActivity_ViewBinding$ReprintClickListener(VipIncreaseDecreaseIntegralSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
