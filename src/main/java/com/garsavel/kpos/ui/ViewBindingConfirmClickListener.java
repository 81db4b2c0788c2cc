/*
 * Debounced click listener for the confirm view; it hands each accepted click to
 * MerchantInitActivity.onClick, which starts registration for the confirm id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewBindingConfirmClickListener extends DebouncingOnClickListener {
  public final MerchantInitActivity activity;

  public ViewBindingConfirmClickListener(MerchantInitActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
