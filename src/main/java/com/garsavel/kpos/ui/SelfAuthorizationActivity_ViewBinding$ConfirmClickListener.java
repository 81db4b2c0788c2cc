package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes confirm clicks to onViewClicked, which branches on the view id.
 */
public final class SelfAuthorizationActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
  public final SelfAuthorizationActivity target;

  public SelfAuthorizationActivity_ViewBinding$ConfirmClickListener(SelfAuthorizationActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
