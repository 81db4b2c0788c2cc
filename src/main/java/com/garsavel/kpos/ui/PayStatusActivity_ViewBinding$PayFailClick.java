package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on the pay-fail view to the activity's shared onViewClicked.
 */
public final class PayStatusActivity_ViewBinding$PayFailClick extends b_2 {
  public final PayStatusActivity activity;

  public PayStatusActivity_ViewBinding$PayFailClick(PayStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
