package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards tv_setting_second_display clicks to the fragment's shared onViewClicked handler
 * unchanged.
 */
public final class TvSettingSecondDisplayClickListener extends b_2 {
  public final PosMachineFragment fragment;

  public TvSettingSecondDisplayClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onViewClicked(view);
  }
}
