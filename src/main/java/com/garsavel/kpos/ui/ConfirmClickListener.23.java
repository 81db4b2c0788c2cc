package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards debounced confirm clicks to onViewClicked, which branches on view id.
 */
public final class ConfirmClickListener extends DebouncedClickListener {

  public final VipPasswordActivity activity;

  public ConfirmClickListener(VipPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.onViewClicked(view);
  }
}
