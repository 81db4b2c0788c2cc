/*
 * Passes clicks on the back row to InterfaceInitActivity.onClick once the debouncing base class
 * lets them through.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LlBackPreClickListener extends DebouncingOnClickListener {
  public final InterfaceInitActivity activity;

  public LlBackPreClickListener(InterfaceInitActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
