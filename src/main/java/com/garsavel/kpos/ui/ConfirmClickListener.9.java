package com.garsavel.kpos.ui;

import android.view.View;

import binder.DebouncingClickListener;

/**
 * Forwards confirm clicks to the activity's shared click handler.
 */
public final class ConfirmClickListener extends DebouncingClickListener {
  public final GiftCertificatePayActivity activity;

  public ConfirmClickListener(GiftCertificatePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
