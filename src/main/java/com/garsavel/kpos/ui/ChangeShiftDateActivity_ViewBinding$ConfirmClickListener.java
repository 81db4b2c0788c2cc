/*
 * Forwards a click on the shift-date confirm view to the activity's shared onViewClicked handler,
 * after the DebouncingOnClickListener base class filters out rapid repeat taps.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChangeShiftDateActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
  public final ChangeShiftDateActivity activity;

  public ChangeShiftDateActivity_ViewBinding$ConfirmClickListener(ChangeShiftDateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
