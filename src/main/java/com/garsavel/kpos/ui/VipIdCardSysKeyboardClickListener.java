package com.garsavel.kpos.ui;

import android.view.View;
import binding.DebouncingClickListener;

/**
 * Passes id card sys-keyboard view clicks, with the clicked view, to
 * VipRegisterActivity.onViewClicked.
 */
public final class VipIdCardSysKeyboardClickListener extends DebouncingClickListener {
  public final VipRegisterActivity activity;

  public VipIdCardSysKeyboardClickListener(VipRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
