/*
 * Passes debounced clicks from the R.id.iv_active_query image, which
 * PosMachineFragment_ViewBinding wires to it, straight into PosMachineFragment.onViewClicked with
 * the clicked view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvActiveQueryClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvActiveQueryClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
