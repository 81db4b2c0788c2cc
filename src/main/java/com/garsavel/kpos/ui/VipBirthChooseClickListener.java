/*
 * Click handler bound to the ll_vip_birth_choose row. Taps that pass the base class's debounce are
 * forwarded with their view to VipRegisterActivity.onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class VipBirthChooseClickListener extends DebouncingOnClickListener {
  public final VipRegisterActivity activity;

  public VipBirthChooseClickListener(VipRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
