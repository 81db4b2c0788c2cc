/*
 * Forwards clicks on the view at R.id.iv_balance_code to the fragment's shared onClick, once
 * ButterKnife's debounce lets the click through.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BalanceCodeListener extends DebouncingOnClickListener {
  public final AISettingFragment fragment;

  public BalanceCodeListener(AISettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
