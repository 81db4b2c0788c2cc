package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends ll_title_back clicks to MainActivity.onClick, the handler every bound view shares.
 */
public final class MainActivity_ViewBinding$TitleBackClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public MainActivity_ViewBinding$TitleBackClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
