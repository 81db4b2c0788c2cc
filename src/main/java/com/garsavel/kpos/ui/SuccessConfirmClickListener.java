/*
 * Debounced clicks on this listener go, with the clicked view, to the held
 * VipReturnCardSuccessActivity's onViewClicked; VipReturnCardSuccessActivity_ViewBinding attaches
 * it to the confirm view.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SuccessConfirmClickListener extends DebouncingOnClickListener {
  public final VipReturnCardSuccessActivity activity;

  public SuccessConfirmClickListener(VipReturnCardSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
