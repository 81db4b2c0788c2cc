/*
 * Forwards clicks on the end-date row to InvoiceHistoryActivity.onViewClicked, through
 * ButterKnife's debouncing base class, which suppresses rapid repeated clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EndDateClickListener extends DebouncingOnClickListener {

  public final InvoiceHistoryActivity activity;

  public EndDateClickListener(InvoiceHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
