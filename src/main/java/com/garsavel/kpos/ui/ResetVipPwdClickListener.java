package com.garsavel.kpos.ui;

import android.view.View;

public final class ResetVipPwdClickListener extends s3.b_2 {
  public final ChangePwdTypeActivity activity;

  public ResetVipPwdClickListener(ChangePwdTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onViewClicked(view);
  }
}
