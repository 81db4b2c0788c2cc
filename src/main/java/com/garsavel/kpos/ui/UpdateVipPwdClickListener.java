package com.garsavel.kpos.ui;

import android.view.View;

public final class UpdateVipPwdClickListener extends s3.b_2 {
  public final ChangePwdTypeActivity activity;

  public UpdateVipPwdClickListener(ChangePwdTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onViewClicked(view);
  }
}
