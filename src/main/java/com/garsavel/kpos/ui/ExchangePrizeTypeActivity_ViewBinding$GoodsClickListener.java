/*
 * Holds the exchange screen's activity and forwards a debounced click on the goods row to its
 * onClick, passing the clicked view; the cash row's listener calls the same method.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExchangePrizeTypeActivity_ViewBinding$GoodsClickListener extends DebouncingOnClickListener {
  public final ExchangePrizeTypeActivity activity;

  public ExchangePrizeTypeActivity_ViewBinding$GoodsClickListener(ExchangePrizeTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
