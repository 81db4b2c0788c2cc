/*
 * Passes a debounced click on ll_root_view, attached by the binding, to the activity's shared
 * onViewClicked handler with the clicked view.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RootViewClickListener extends DebouncingOnClickListener {
  public final InventoryOperateV2Activity activity;

  public RootViewClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
