/*
 * Click handler bound to the iv_keyboard_vip_name image. The base class debounces repeated taps,
 * and doClick forwards the view to VipRegisterActivity.onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class VipNameKeyboardClickListener extends DebouncingOnClickListener {
  public final VipRegisterActivity activity;

  public VipNameKeyboardClickListener(VipRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
