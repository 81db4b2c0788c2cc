package com.garsavel.kpos.fragment;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Holds the fragment strongly, so unbind must detach it from its view.
 */
public final class BalanceCodeListener extends DebouncingClickListener {
  public final AISettingFragment fragment;

  public BalanceCodeListener(AISettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // Shared onClick handler; the fragment must distinguish this view by its id.
    fragment.onClick(view);
  }
}
