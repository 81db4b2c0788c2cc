package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards confirm-button clicks to VipChangeCardSuccessActivity.onViewClicked.
 */
public final class ConfirmClickListener extends b_2 {
  public final VipChangeCardSuccessActivity activity;

  public ConfirmClickListener(VipChangeCardSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
