/*
 * Attached by RefundPayActivity_ViewBinding to the ll_pay_edit view; passes each debounced click,
 * with its view, to RefundPayActivity.onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnPayEditClickListener extends DebouncingOnClickListener {
  public final RefundPayActivity activity;

  public OnPayEditClickListener(RefundPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
