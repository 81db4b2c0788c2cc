/*
 * Attached by RefundTypeActivity_ViewBinding to ll_return_by_good; each debounced click reaches
 * RefundTypeActivity.onViewClicked, which posts choice "1" and closes.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnReturnByGoodClickListener extends DebouncingOnClickListener {
  public final RefundTypeActivity activity;

  public OnReturnByGoodClickListener(RefundTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
