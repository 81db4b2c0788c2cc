package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards cancel clicks to the activity's shared click handler.
 */
public final class CancelClickListener extends s3.b_2 {
  public final DateChooseActivity activity;

  public CancelClickListener(DateChooseActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
