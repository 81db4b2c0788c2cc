package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends iv_preset_clear clicks, with the clicked view, to MainActivity.onClick.
 */
public final class PresetClearClickListener extends DebouncingClickListener {
  public final MainActivity activity;

  public PresetClearClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
