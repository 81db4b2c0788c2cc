/*
 * Debounced click listener for the tk_tv_exchange view. Each accepted click goes to onViewClicked,
 * which opens member input.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExchangeClickListener extends DebouncingOnClickListener {
  public final AccountReturnMoneyActivity activity;

  public ExchangeClickListener(AccountReturnMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
