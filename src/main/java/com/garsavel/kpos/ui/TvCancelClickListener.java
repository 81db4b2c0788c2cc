package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards cancel-button clicks to PaidMemberDetailActivity.onClick with the clicked view.
 */
public final class TvCancelClickListener extends b_2 {
  public final PaidMemberDetailActivity activity;

  public TvCancelClickListener(PaidMemberDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onClick(view);
  }
}
