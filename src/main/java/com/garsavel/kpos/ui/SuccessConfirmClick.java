/*
 * Forwards clicks that get past the ButterKnife debounce to
 * VipOpenCardSuccessActivity.onViewClicked with the clicked view; the binding attaches it to the
 * confirm view.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SuccessConfirmClick extends DebouncingOnClickListener {
  public final VipOpenCardSuccessActivity activity;

  public SuccessConfirmClick(VipOpenCardSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
