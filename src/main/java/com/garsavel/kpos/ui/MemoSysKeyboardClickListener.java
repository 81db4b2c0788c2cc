/*
 * Click handler bound to the tk_tv_memo_sys_keyboard view. Once the base class has debounced a
 * tap, doClick passes the view to VipRegisterActivity.onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class MemoSysKeyboardClickListener extends DebouncingOnClickListener {
  public final VipRegisterActivity activity;

  public MemoSysKeyboardClickListener(VipRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
