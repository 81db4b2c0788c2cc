package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards preset keyboard icon clicks to the activity's onViewClicked handler.
 */
public final class InventoryOperateV2Activity_ViewBinding$PresetKeyboardClickListener extends DebouncingOnClickListener {
  public final InventoryOperateV2Activity activity;

  public InventoryOperateV2Activity_ViewBinding$PresetKeyboardClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
