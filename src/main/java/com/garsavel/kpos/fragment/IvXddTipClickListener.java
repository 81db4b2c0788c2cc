/*
 * Relays debounced clicks on the R.id.iv_xdd_tip image, wired by PosMachineFragment_ViewBinding,
 * to PosMachineFragment.onViewClicked with the clicked view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvXddTipClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvXddTipClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
