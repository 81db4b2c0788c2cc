package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards confirm-button clicks to VipChangeCardSuccessActivity.onViewClicked.
 */
public final class VipChangeCardSuccessActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
  public final VipChangeCardSuccessActivity activity;

  public VipChangeCardSuccessActivity_ViewBinding$ConfirmClickListener(VipChangeCardSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
