package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards tvClose clicks to the activity's shared onClick; the view argument identifies the
 * source.
 */
public final class OrderQueryReturnCardDetailActivity_ViewBinding$TvCloseClickListener extends DebouncingOnClickListener {
  public final OrderQueryReturnCardDetailActivity activity;

  public OrderQueryReturnCardDetailActivity_ViewBinding$TvCloseClickListener(OrderQueryReturnCardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
