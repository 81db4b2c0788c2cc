package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards return-mode view clicks (F1) to onViewClicked, which branches on the view id.
 */
public final class ReturnModeClickListener extends DebouncingClickListener {
  public final AccountReturnMoneyActivity activity;

  public ReturnModeClickListener(AccountReturnMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
