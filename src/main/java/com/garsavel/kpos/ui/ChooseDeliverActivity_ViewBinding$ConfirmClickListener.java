/*
 * Forwards a click on the delivery screen's confirm view to the activity's shared onViewClicked
 * handler, after the debouncing base class filters out repeat taps.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChooseDeliverActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
  public final ChooseDeliverActivity activity;

  public ChooseDeliverActivity_ViewBinding$ConfirmClickListener(ChooseDeliverActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
