/*
 * Debounced click listener for the mode view. Each accepted click goes to onViewClicked, which
 * requests the opposite return mode.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReturnModeClickListener extends DebouncingOnClickListener {
  public final AccountReturnMoneyActivity activity;

  public ReturnModeClickListener(AccountReturnMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
