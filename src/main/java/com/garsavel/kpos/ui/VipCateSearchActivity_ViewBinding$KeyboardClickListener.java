/*
 * Forwards a click on the view it is attached to (the keyboard icon in VipCateSearchActivity's
 * binding) to that activity's onViewClicked; the base class drops rapid repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class VipCateSearchActivity_ViewBinding$KeyboardClickListener extends DebouncingOnClickListener {
  public final VipCateSearchActivity val$target;

  public VipCateSearchActivity_ViewBinding$KeyboardClickListener(VipCateSearchActivity paramVipCateSearchActivity) {
    this.val$target = paramVipCateSearchActivity;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.onViewClicked(paramView);
  }
}
