/*
 * Click handler bound to the ll_vip_category_choose row. Taps that pass the base class's debounce
 * go with their view to VipRegisterActivity.onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class VipCategoryChooseClickListener extends DebouncingOnClickListener {
  public final VipRegisterActivity activity;

  public VipCategoryChooseClickListener(VipRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
