/*
 * Delivers a debounced click on tk_tv_operate, where the binding attaches it, to the activity's
 * onViewClicked with the same view.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TkTvOperateClickListener extends DebouncingOnClickListener {
  public final InventoryOperateV2Activity activity;

  public TkTvOperateClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
