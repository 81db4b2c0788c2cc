package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks that pass the debouncing base class to the activity's onViewClicked.
 */
public final class UnionSearchActivity_ViewBinding$ViewClickListener extends DebouncingOnClickListener {
  public final UnionSearchActivity activity;

  public UnionSearchActivity_ViewBinding$ViewClickListener(UnionSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
