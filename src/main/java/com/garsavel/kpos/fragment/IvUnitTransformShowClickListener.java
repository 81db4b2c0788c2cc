/*
 * Forwards debounced clicks on the R.id.iv_unit_transform_show image, attached by
 * PosMachineFragment_ViewBinding, into the fragment's shared onViewClicked handler with that view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvUnitTransformShowClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvUnitTransformShowClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
