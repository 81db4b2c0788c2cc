package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards ll_click_warehouse clicks, the only route into that container.
 */
public final class LlClickWarehouseClickListener extends b_2 {
  public final PosMachineFragment fragment;

  public LlClickWarehouseClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onViewClicked(view);
  }
}
