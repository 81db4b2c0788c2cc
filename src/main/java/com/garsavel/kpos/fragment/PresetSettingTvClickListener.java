package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards preset_setting_tv clicks to the fragment's shared onViewClicked handler.
 */
public final class PresetSettingTvClickListener extends b_2 {
  public final PosMachineFragment fragment;

  public PresetSettingTvClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onViewClicked(view);
  }
}
