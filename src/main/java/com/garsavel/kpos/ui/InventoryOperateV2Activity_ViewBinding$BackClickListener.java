package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards back row clicks to the activity's shared onViewClicked handler.
 */
public final class InventoryOperateV2Activity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  public final InventoryOperateV2Activity activity;

  public InventoryOperateV2Activity_ViewBinding$BackClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
