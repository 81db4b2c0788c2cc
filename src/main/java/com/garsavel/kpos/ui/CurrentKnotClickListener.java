/*
 * Sends clicks from the view it is attached to into the activity's shared onClick. The ButterKnife
 * base class drops rapid repeat clicks before doClick runs.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CurrentKnotClickListener extends DebouncingOnClickListener {
  public final ShiftDayKnotActivity activity;

  public CurrentKnotClickListener(ShiftDayKnotActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
