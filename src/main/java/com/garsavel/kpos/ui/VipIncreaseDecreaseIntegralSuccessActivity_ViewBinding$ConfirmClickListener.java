package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends confirm taps to onViewClicked. Debouncing comes from the base class.
 */
public final class VipIncreaseDecreaseIntegralSuccessActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
  public final VipIncreaseDecreaseIntegralSuccessActivity activity;

  public VipIncreaseDecreaseIntegralSuccessActivity_ViewBinding$ConfirmClickListener(VipIncreaseDecreaseIntegralSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
