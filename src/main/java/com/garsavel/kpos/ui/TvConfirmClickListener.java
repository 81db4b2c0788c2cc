package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the confirm view to the activity's onClick, which starts the
 * recharge request for tv_confirm.
 */
public final class TvConfirmClickListener extends DebouncingOnClickListener {
  public final PaidMemberDetailActivity activity;

  public TvConfirmClickListener(PaidMemberDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
