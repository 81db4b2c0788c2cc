/*
 * Hands debounced clicks from the R.id.iv_switch_order image, which PosMachineFragment_ViewBinding
 * wires up, to PosMachineFragment.onViewClicked together with the view itself.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvSwitchOrderClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvSwitchOrderClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
