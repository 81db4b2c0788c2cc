package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards iv_preset_keyboard clicks to MainActivity.onClick, passing the view so it can branch.
 */
public final class MainActivity_ViewBinding$PresetKeyboardClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public MainActivity_ViewBinding$PresetKeyboardClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
