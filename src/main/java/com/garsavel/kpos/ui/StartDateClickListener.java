/*
 * Forwards clicks on the start-date row to InvoiceHistoryActivity.onViewClicked, through
 * ButterKnife's debouncing base class, which suppresses rapid repeated clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartDateClickListener extends DebouncingOnClickListener {

  public final InvoiceHistoryActivity activity;

  public StartDateClickListener(InvoiceHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
