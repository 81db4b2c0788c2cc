package com.garsavel.kpos.ui;

import android.view.View;

import binder.DebouncingClickListener;

/**
 * Forwards cancel clicks to the activity's shared click handler.
 */
public final class CancelClickListener extends DebouncingClickListener {
  public final GiftCertificatePayActivity activity;

  public CancelClickListener(GiftCertificatePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
