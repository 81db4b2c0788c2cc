/*
 * Forwards a debounced click on the reset row to ChangePwdTypeActivity.onViewClicked, which uses
 * the view id to choose the message.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ResetVipPwdClickListener extends DebouncingOnClickListener {
  public final ChangePwdTypeActivity activity;

  public ResetVipPwdClickListener(ChangePwdTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
