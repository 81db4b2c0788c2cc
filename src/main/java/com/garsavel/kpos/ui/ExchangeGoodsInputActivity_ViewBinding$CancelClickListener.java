package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to onViewClicked, which branches on the view id.
 */
public final class ExchangeGoodsInputActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
  public final ExchangeGoodsInputActivity activity;

  public ExchangeGoodsInputActivity_ViewBinding$CancelClickListener(ExchangeGoodsInputActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
