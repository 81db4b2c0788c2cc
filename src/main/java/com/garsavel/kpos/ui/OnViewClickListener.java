/*
 * Forwards debounced clicks to ModifyPosCodeActivity.onViewClicked; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class OnViewClickListener extends DebouncingOnClickListener {
  public final ModifyPosCodeActivity activity;

  public OnViewClickListener(ModifyPosCodeActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
