/*
 * Forwards clicks that get past the ButterKnife debounce to VipOpenCardActivity.onViewClicked with
 * the clicked view; the binding attaches it to the password keyboard icon.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KeyboardPasswordClick extends DebouncingOnClickListener {
  public final VipOpenCardActivity activity;

  public KeyboardPasswordClick(VipOpenCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
