/*
 * Forwards debounced clicks on the R.id.ll_click_warehouse layout, the one clickable view with no
 * fragment field, into PosMachineFragment.onViewClicked with that view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LlClickWarehouseClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public LlClickWarehouseClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
