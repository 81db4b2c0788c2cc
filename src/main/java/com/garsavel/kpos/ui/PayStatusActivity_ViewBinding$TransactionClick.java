/*
 * Forwards each debounced click on its view to the held activity's onViewClicked, passing the
 * clicked view; the binding installs it on tktv_transaction.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PayStatusActivity_ViewBinding$TransactionClick extends DebouncingOnClickListener {
  public final PayStatusActivity activity;

  public PayStatusActivity_ViewBinding$TransactionClick(PayStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
