package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards back row clicks to the activity's shared onViewClicked handler.
 */
public final class BackClickListener extends b_2 {
  public final InventoryOperateV2Activity activity;

  public BackClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View p0) {
    activity.onViewClicked(p0);
  }
}
