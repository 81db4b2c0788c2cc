package com.garsavel.kpos.ui;

import android.view.View;

import bindings.DebouncingClickListener;

/**
 * Forwards an iv_close click to onViewClicked, which may post a refresh and then finishes.
 */
public final class ChooseDeliverActivity_ViewBinding$CloseClickListener extends DebouncingClickListener {
  public final ChooseDeliverActivity activity;

  public ChooseDeliverActivity_ViewBinding$CloseClickListener(ChooseDeliverActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
