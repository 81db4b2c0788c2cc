/*
 * Forwards debounced clicks on the R.id.iv_2_manual_confirm view, where
 * PosMachineFragment_ViewBinding attaches it, to the fragment's shared onViewClicked handler along
 * with that view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Iv2ManualConfirmClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public Iv2ManualConfirmClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
