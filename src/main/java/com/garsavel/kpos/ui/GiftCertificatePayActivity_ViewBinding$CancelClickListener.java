package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards cancel clicks to the activity's shared click handler.
 */
public final class GiftCertificatePayActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
  public final GiftCertificatePayActivity activity;

  public GiftCertificatePayActivity_ViewBinding$CancelClickListener(GiftCertificatePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
