/*
 * Holds the gift-certificate activity and forwards a debounced click on the confirm button to
 * onViewClicked, which switches on the clicked view's id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GiftCertificateActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
  public final GiftCertificateActivity activity;

  public GiftCertificateActivity_ViewBinding$ConfirmClickListener(GiftCertificateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
