/*
 * Click handler bound to the iv_keyboard_memo image. The debouncing base class filters repeated
 * taps, then doClick hands the tapped view to VipRegisterActivity.onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class MemoKeyboardClickListener extends DebouncingOnClickListener {
  public final VipRegisterActivity activity;

  public MemoKeyboardClickListener(VipRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
