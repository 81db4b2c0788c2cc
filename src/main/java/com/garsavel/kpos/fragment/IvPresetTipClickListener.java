/*
 * Forwards debounced clicks from the R.id.iv_preset_tip image, attached in
 * PosMachineFragment_ViewBinding, to the fragment's onViewClicked handler, passing the view that
 * was clicked.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvPresetTipClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvPresetTipClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
