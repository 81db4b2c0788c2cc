package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes ll_round_off clicks to MainActivity.onClick, passing the view so it can branch.
 */
public final class MainActivity_ViewBinding$RoundOffClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public MainActivity_ViewBinding$RoundOffClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
