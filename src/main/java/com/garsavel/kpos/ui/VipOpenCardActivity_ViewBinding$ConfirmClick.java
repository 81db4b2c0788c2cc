package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for the open-card confirm button; each click goes to activity.onViewClicked.
 */
public final class VipOpenCardActivity_ViewBinding$ConfirmClick extends DebouncingOnClickListener {
  public final VipOpenCardActivity activity;

  public VipOpenCardActivity_ViewBinding$ConfirmClick(VipOpenCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
