/*
 * Forwards a click on the delivery screen's close icon to the activity's shared onViewClicked
 * handler, after the debouncing base class filters out repeat taps.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChooseDeliverActivity_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
  public final ChooseDeliverActivity activity;

  public ChooseDeliverActivity_ViewBinding$CloseClickListener(ChooseDeliverActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
