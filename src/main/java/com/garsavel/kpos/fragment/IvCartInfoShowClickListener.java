/*
 * Relays debounced clicks on the R.id.iv_cart_info_show image, set up by
 * PosMachineFragment_ViewBinding, to PosMachineFragment.onViewClicked, handing over the clicked
 * view unchanged.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvCartInfoShowClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvCartInfoShowClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
