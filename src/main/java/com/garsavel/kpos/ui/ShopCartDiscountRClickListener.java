package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards R discount row clicks to the activity's onViewClicked handler.
 */
public final class ShopCartDiscountRClickListener extends b_2 {
  public final InventoryOperateV2Activity activity;

  public ShopCartDiscountRClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View p0) {
    activity.onViewClicked(p0);
  }
}
