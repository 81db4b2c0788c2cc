package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Passes debounced clicks on the exchange-member view to the activity's onClick.
 */
public final
class HangAccountClickListener extends DebouncingClickListener {
  public final VipHangAccountActivity activity;

  public HangAccountClickListener(VipHangAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
