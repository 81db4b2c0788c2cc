package com.garsavel.kpos.ui;

import android.view.View;
import binding.DebouncingClickListener;

/**
 * Forwards phone keyboard icon clicks, with the clicked view, to
 * VipRegisterActivity.onViewClicked.
 */
public final class VipPhoneKeyboardClickListener extends DebouncingClickListener {
  public final VipRegisterActivity activity;

  public VipPhoneKeyboardClickListener(VipRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
