/*
 * Sends debounced clicks from the R.id.iv_merge_rows_tip image, where
 * PosMachineFragment_ViewBinding installs it, to the fragment's common onViewClicked method with
 * that view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvMergeRowsTipClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public IvMergeRowsTipClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
