package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

/**
 * Forwards debounced clicks on the exchange view to onViewClicked, which dispatches by view id.
 */
public final class ExchangeClickListener extends DebouncingClickListener {
  public final VipReturnCardActivity activity;

  public ExchangeClickListener(VipReturnCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
