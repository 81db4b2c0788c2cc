/*
 * Forwards a click on the query view to the balance history activity's onViewClicked; the
 * debouncing base class decides when doClick runs.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A call-back for the {@link VipBalanceHistoryActivity#onViewClicked} .
 */
public final class QueryClickListener extends DebouncingOnClickListener {
  public final VipBalanceHistoryActivity activity;

  public QueryClickListener(VipBalanceHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
