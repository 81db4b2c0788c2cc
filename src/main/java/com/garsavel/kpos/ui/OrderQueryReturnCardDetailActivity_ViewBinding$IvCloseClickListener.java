package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards ivClose clicks to the activity's shared onClick, passing the clicked view along.
 */
public final class OrderQueryReturnCardDetailActivity_ViewBinding$IvCloseClickListener extends DebouncingOnClickListener {
  public final OrderQueryReturnCardDetailActivity activity;

  public OrderQueryReturnCardDetailActivity_ViewBinding$IvCloseClickListener(OrderQueryReturnCardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
