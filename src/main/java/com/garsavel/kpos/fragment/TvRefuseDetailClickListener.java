package com.garsavel.kpos.fragment;

import android.view.View;

import bindhelper.DebouncingClickListener;

/**
 * Forwards refuse-detail clicks to the fragment's shared onViewClicked handler, passing the
 * clicked view.
 */
public final class TvRefuseDetailClickListener extends DebouncingClickListener {
  public final TakeOutOrderDetailRefuseFragment fragment;

  public TvRefuseDetailClickListener(TakeOutOrderDetailRefuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
