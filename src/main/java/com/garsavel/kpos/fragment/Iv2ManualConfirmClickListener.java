package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards iv_2_manual_confirm clicks to the fragment's shared onViewClicked handler.
 */
public final class Iv2ManualConfirmClickListener extends b_2 {
  public final PosMachineFragment fragment;

  public Iv2ManualConfirmClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onViewClicked(view);
  }
}
