/*
 * Relays debounced clicks on the R.id.iv_quick_operation_for_settlement image, installed by
 * PosMachineFragment_ViewBinding, into PosMachineFragment.onViewClicked with the clicked view as
 * its argument.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvQuickOperationForSettlementClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvQuickOperationForSettlementClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
