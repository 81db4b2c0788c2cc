/*
 * Sends clicks on its bound view to VipGiftCertificateActivity.onViewClicked, and ButterKnife's
 * debouncing base drops quick repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final
class VipGiftCertificateClickListener extends DebouncingOnClickListener {
  public final VipGiftCertificateActivity activity;

  public VipGiftCertificateClickListener(VipGiftCertificateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
