package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * A call-back for the {@link VerifyCashierPswActivity#onViewClicked} .
 */
public final class CancelClickListener extends DebouncingClickListener {
  public final VerifyCashierPswActivity activity;

  public CancelClickListener(VerifyCashierPswActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards debounced clicks on the cancel button to the activity's shared click handler.
   */
  @Override
  public final void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
