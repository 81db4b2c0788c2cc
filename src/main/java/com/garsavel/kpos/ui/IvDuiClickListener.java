package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards iv_dui clicks to MainActivity.onClick; the view is a ViewGroup.
 */
public final class IvDuiClickListener extends DebouncingClickListener {
  public final MainActivity activity;

  public IvDuiClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
