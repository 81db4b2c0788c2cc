package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Passes every view handed to a() on to activity.onViewClicked.
 */
public final class OnViewClickListener extends s3.b_2 {
  public final ModifyPosCodeActivity activity;

  public OnViewClickListener(ModifyPosCodeActivity activity) {
    this.activity = activity;
  }

  @Override public final void a(View view) {
    activity.onViewClicked(view);
  }
}
