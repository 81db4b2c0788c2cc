package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards confirm clicks to the activity's shared click handler.
 */
public final class ConfirmClickListener extends s3.b_2 {
  public final DateChooseActivity activity;

  public ConfirmClickListener(DateChooseActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
