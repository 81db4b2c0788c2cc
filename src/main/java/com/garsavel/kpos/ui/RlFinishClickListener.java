/*
 * Forwards clicks on the rl_finish view to MainActivity.onClick, with inherited debouncing
 * suppressing rapid repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RlFinishClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public RlFinishClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
