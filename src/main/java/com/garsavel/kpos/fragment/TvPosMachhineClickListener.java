package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards tv_pos_machhine clicks to the fragment's shared onViewClicked handler.
 */
public final class TvPosMachhineClickListener extends b_2 {
  public final PosMachineFragment fragment;

  public TvPosMachhineClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onViewClicked(view);
  }
}
