/*
 * Forwards a debounced click on ll_preset_all_tab, where the binding attaches it, straight to the
 * activity's onViewClicked with the same view.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PresetAllTabClickListener extends DebouncingOnClickListener {
  public final InventoryOperateV2Activity activity;

  public PresetAllTabClickListener(InventoryOperateV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
