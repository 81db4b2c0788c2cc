/*
 * Forwards debounced clicks from the R.id.tv_quick_menu text, which PosMachineFragment_ViewBinding
 * attaches it to, into PosMachineFragment.onViewClicked with that view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvQuickMenuClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public TvQuickMenuClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
