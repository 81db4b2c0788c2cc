/*
 * Passes each click, after DebouncingOnClickListener's debounce, to
 * VipConsumeTypeActivity.onViewClicked; the activity's view binding attaches it to the
 * consumption-history row.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ConsumeHistoryClickListener extends DebouncingOnClickListener {
    private final VipConsumeTypeActivity activity;

    public ConsumeHistoryClickListener(VipConsumeTypeActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }
