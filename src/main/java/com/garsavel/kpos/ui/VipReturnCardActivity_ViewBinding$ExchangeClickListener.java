package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the exchange view to onViewClicked, which dispatches by view id.
 */
public final class VipReturnCardActivity_ViewBinding$ExchangeClickListener extends DebouncingOnClickListener {
  public final VipReturnCardActivity activity;

  public VipReturnCardActivity_ViewBinding$ExchangeClickListener(VipReturnCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
