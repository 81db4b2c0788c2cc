/*
 * Relays a debounced click on ll_shop_cart_discount_l_5_6, where the binding installs it, to the
 * activity's onViewClicked along with the clicked view.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShopCartDiscountL56ClickListener extends DebouncingOnClickListener {
  public final InventoryOperateV2Activity activity;

  public ShopCartDiscountL56ClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
