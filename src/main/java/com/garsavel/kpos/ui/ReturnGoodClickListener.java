/*
 * Forwards a debounced click to the activity's onViewClicked with the clicked view; the binding
 * attaches it to the return-good text view.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ReturnGoodClickListener extends DebouncingOnClickListener {
  public final ReturnOrderGoodActivity activity;

  public ReturnGoodClickListener(ReturnOrderGoodActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
