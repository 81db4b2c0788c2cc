package com.garsavel.kpos.ui;

import android.view.View;

import bindutil.SingleClickListener;

/**
 * Passes confirm clicks to onViewClicked, which branches on the view id.
 */
public final class SelfAuthorizationActivity_ViewBinding$ConfirmClickListener extends SingleClickListener {
  public final SelfAuthorizationActivity target;

  public SelfAuthorizationActivity_ViewBinding$ConfirmClickListener(SelfAuthorizationActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
