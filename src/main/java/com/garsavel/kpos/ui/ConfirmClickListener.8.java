package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards clicks to onViewClicked, which branches on the view id.
 */
public final class ConfirmClickListener extends b_2 {
  public final ExchangeGoodsInputActivity activity;

  public ConfirmClickListener(ExchangeGoodsInputActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
