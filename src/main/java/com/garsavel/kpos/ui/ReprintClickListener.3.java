package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends reprint taps to onViewClicked. Debouncing comes from the base class.
 */
public final class ReprintClickListener extends DebouncingClickListener {
  public final VipIncreaseDecreaseIntegralSuccessActivity activity;

  public ReprintClickListener(VipIncreaseDecreaseIntegralSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
