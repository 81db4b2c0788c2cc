package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards iv_preset_tip clicks to the fragment's shared onViewClicked handler.
 */
public final class IvPresetTipClickListener extends b_2 {
  public final PosMachineFragment fragment;

  public IvPresetTipClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onViewClicked(view);
  }
}
