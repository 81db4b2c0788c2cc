package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Listener for the exchange button; each click goes to activity.onViewClicked.
 */
public final class ExchangeClick extends DebouncingClickListener {
  public final VipOpenCardActivity activity;

  public ExchangeClick(VipOpenCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
