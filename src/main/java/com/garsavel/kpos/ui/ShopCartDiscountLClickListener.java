/*
 * Hands a debounced click on ll_shop_cart_discount_l, attached by the binding, to the activity's
 * onViewClicked, passing the clicked view unchanged.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShopCartDiscountLClickListener extends DebouncingOnClickListener {
  public final InventoryOperateV2Activity activity;

  public ShopCartDiscountLClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
