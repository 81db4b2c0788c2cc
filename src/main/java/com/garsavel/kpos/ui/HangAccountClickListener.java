/*
 * Forwards clicks on its bound view to VipHangAccountActivity.onClick, and ButterKnife's
 * debouncing base class drops rapid repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final
class HangAccountClickListener extends DebouncingOnClickListener {
  public final VipHangAccountActivity activity;

  public HangAccountClickListener(VipHangAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
