package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the reprint view to onViewClicked, which dispatches by view id.
 */
public final class VipReturnCardSuccessActivity_ViewBinding$ReprintClickListener extends DebouncingOnClickListener {
  public final VipReturnCardSuccessActivity activity;

  public VipReturnCardSuccessActivity_ViewBinding$ReprintClickListener(VipReturnCardSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
