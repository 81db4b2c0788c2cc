/*
 * Passes each click that the debouncing base class lets through to the activity's onClick,
 * together with the clicked view.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TkTvReprintClickListener extends DebouncingOnClickListener {
  public final OrderQueryReturnCardDetailActivity activity;

  public TkTvReprintClickListener(OrderQueryReturnCardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
