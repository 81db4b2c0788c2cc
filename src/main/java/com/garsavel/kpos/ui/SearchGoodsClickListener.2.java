package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards search goods row clicks to the activity's onViewClicked handler.
 */
public final class SearchGoodsClickListener extends b_2 {
  public final InventoryOperateV2Activity activity;

  public SearchGoodsClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View p0) {
    activity.onViewClicked(p0);
  }
}
