package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

/**
 * Forwards debounced clicks on the search view to onViewClicked, which dispatches by view id.
 */
public final class SearchClickListener extends DebouncingClickListener {
  public final VipReturnCardActivity activity;

  public SearchClickListener(VipReturnCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
