package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Registered on R.id.iv_keyboard. It forwards clicks to the activity's shared onViewClicked
 * handler.
 */
public final class ReturnOrderGoodActivity_ViewBinding$KeyboardClickListener extends DebouncingOnClickListener {
  public final ReturnOrderGoodActivity activity;

  public ReturnOrderGoodActivity_ViewBinding$KeyboardClickListener(ReturnOrderGoodActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
