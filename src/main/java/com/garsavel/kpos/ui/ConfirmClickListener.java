/*
 * Debounced click listener for the confirm view. Each accepted click goes to the activity's
 * onViewClicked, which branches on the view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmClickListener extends DebouncingOnClickListener {
  public final AccountReturnMoneyActivity activity;

  public ConfirmClickListener(AccountReturnMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
