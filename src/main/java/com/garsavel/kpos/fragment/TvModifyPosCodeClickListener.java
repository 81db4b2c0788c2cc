/*
 * Passes debounced clicks from the R.id.tv_modify_pos_code text, wired by
 * PosMachineFragment_ViewBinding, to the fragment's shared onViewClicked handler with that view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvModifyPosCodeClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public TvModifyPosCodeClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
