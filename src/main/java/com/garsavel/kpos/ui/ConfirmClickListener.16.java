package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * A call-back for the {@link VerifyCashierPswActivity#onViewClicked} .
 */
public final class ConfirmClickListener extends DebouncingClickListener {
  public final VerifyCashierPswActivity activity;

  public ConfirmClickListener(VerifyCashierPswActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards debounced clicks on the confirm button to the activity's shared click handler.
   */
  @Override
  public final void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
