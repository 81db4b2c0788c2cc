package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards confirm clicks to the activity's shared click handler.
 */
public final class GiftCertificatePayActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
  public final GiftCertificatePayActivity activity;

  public GiftCertificatePayActivity_ViewBinding$ConfirmClickListener(GiftCertificatePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
