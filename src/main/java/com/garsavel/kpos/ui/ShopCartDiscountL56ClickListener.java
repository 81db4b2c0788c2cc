package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards L_5_6 discount row clicks to the activity's shared onViewClicked handler.
 */
public final class ShopCartDiscountL56ClickListener extends b_2 {
  public final InventoryOperateV2Activity activity;

  public ShopCartDiscountL56ClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View p0) {
    activity.onViewClicked(p0);
  }
}
