/*
 * Sends debounced clicks on the R.id.tv_setting_second_display text, installed by
 * PosMachineFragment_ViewBinding, to PosMachineFragment.onViewClicked together with the clicked
 * view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvSettingSecondDisplayClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public TvSettingSecondDisplayClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
