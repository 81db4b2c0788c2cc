package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards search goods row clicks to the activity's onViewClicked handler.
 */
public final class InventoryOperateV2Activity_ViewBinding$SearchGoodsClickListener extends DebouncingOnClickListener {
  public final InventoryOperateV2Activity activity;

  public InventoryOperateV2Activity_ViewBinding$SearchGoodsClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
