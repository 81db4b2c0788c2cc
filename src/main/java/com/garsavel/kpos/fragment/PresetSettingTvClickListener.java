/*
 * Forwards debounced clicks on the R.id.preset_setting_tv text, attached by
 * PosMachineFragment_ViewBinding, into PosMachineFragment.onViewClicked together with the clicked
 * view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PresetSettingTvClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public PresetSettingTvClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
