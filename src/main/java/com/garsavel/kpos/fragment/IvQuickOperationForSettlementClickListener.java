package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards iv_quick_operation_for_settlement clicks to the fragment's shared onViewClicked handler
 * unchanged.
 */
public final class IvQuickOperationForSettlementClickListener extends b_2 {
  public final PosMachineFragment fragment;

  public IvQuickOperationForSettlementClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onViewClicked(view);
  }
}
