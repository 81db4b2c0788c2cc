/*
 * Click handler bound to the tk_tv_vip_name_sys_keyboard view. The base class debounces taps, then
 * doClick passes the view to VipRegisterActivity.onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class VipNameSysKeyboardClickListener extends DebouncingOnClickListener {
  public final VipRegisterActivity activity;

  public VipNameSysKeyboardClickListener(VipRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
