package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced cancel clicks to onViewClicked, which branches on view id.
 */
public final class VipPasswordActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {

  public final VipPasswordActivity activity;

  public VipPasswordActivity_ViewBinding$CancelClickListener(VipPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
