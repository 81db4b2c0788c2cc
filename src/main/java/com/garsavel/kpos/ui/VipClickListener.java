/*
 * Forwards clicks on the VIP button to GiftCertificatePayActivity.onViewClicked; the ButterKnife
 * debouncing base class ignores clicks that follow too closely on an earlier one.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VipClickListener extends DebouncingOnClickListener {
  public final GiftCertificatePayActivity activity;

  public VipClickListener(GiftCertificatePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
