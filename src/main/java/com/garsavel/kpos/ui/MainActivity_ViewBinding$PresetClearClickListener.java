package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends iv_preset_clear clicks, with the clicked view, to MainActivity.onClick.
 */
public final class MainActivity_ViewBinding$PresetClearClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public MainActivity_ViewBinding$PresetClearClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
