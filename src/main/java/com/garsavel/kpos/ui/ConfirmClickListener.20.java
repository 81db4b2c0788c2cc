package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends confirm taps to onViewClicked. Debouncing comes from the base class.
 */
public final class ConfirmClickListener extends DebouncingClickListener {
  public final VipIncreaseDecreaseIntegralSuccessActivity activity;

  public ConfirmClickListener(VipIncreaseDecreaseIntegralSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
