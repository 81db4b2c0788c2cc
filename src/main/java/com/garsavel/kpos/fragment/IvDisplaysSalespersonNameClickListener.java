/*
 * Forwards debounced clicks on the R.id.iv_displays_salesperson_name image, attached by
 * PosMachineFragment_ViewBinding, into PosMachineFragment.onViewClicked together with the view
 * that was clicked.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvDisplaysSalespersonNameClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvDisplaysSalespersonNameClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
