/*
 * Forwards clicks on the tv_pay_discount view to MainActivity.onClick, with inherited debouncing
 * suppressing rapid repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PayDiscountClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public PayDiscountClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
