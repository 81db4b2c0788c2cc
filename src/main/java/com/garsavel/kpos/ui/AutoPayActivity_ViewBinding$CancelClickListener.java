package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced cancel click to AutoPayActivity.onViewClicked.
 */
public final class AutoPayActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
  public final AutoPayActivity activity;

  public AutoPayActivity_ViewBinding$CancelClickListener(AutoPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
