package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends btn_km_welcome clicks to the activity's onClick, which switches on view id.
 */
public final class BtnKmWelcomeClickListener extends DebouncingClickListener {
  public final InterfaceInitActivity activity;

  public BtnKmWelcomeClickListener(InterfaceInitActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
