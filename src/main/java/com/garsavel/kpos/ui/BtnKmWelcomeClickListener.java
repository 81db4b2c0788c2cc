/*
 * Passes clicks on the welcome button to InterfaceInitActivity.onClick, after the debouncing base
 * class has filtered out rapid repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BtnKmWelcomeClickListener extends DebouncingOnClickListener {
  public final InterfaceInitActivity activity;

  public BtnKmWelcomeClickListener(InterfaceInitActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
