package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards iv_displays_salesperson_name clicks to the fragment's shared onViewClicked handler
 * unchanged.
 */
public final class IvDisplaysSalespersonNameClickListener extends b_2 {
  public final PosMachineFragment fragment;

  public IvDisplaysSalespersonNameClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onViewClicked(view);
  }
}
