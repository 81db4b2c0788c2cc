/*
 * Forwards a click on the view it is attached to (the confirm view in VipCardVerifyActivity's
 * binding) to that activity's onViewClicked; the base class drops rapid repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class VipCardVerifyActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
  public final VipCardVerifyActivity val$target;

  public VipCardVerifyActivity_ViewBinding$ConfirmClickListener(VipCardVerifyActivity paramVipCardVerifyActivity) {
    this.val$target = paramVipCardVerifyActivity;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.onViewClicked(paramView);
  }
}
