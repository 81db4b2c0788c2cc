/*
 * Forwards clicks on the view_top_blank view to MainActivity.onClick, with inherited debouncing
 * suppressing rapid repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TopBlankClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public TopBlankClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
