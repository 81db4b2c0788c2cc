/*
 * Forwards clicks on the delete_iv view to MainActivity.onClick, with inherited debouncing
 * suppressing rapid repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeleteIvClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public DeleteIvClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
