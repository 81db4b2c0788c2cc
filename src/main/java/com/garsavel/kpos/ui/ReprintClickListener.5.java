package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

/**
 * Forwards debounced clicks on the reprint view to onViewClicked, which dispatches by view id.
 */
public final class ReprintClickListener extends DebouncingClickListener {
  public final VipReturnCardSuccessActivity activity;

  public ReprintClickListener(VipReturnCardSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
