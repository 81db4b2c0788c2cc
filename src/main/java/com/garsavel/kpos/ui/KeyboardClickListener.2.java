package com.garsavel.kpos.ui;

import android.view.View;
import viewbinder.ViewClickListener;

/**
 * Registered on R.id.iv_keyboard. It forwards clicks to the activity's shared onViewClicked
 * handler.
 */
public final class KeyboardClickListener extends ViewClickListener {
  public final ReturnOrderGoodActivity activity;

  public KeyboardClickListener(ReturnOrderGoodActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
