package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A call-back for the {@link VerifyCashierPswActivity#onViewClicked} .
 */
public final class VerifyCashierPswActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
  public final VerifyCashierPswActivity activity;

  public VerifyCashierPswActivity_ViewBinding$CancelClickListener(VerifyCashierPswActivity activity) {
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
