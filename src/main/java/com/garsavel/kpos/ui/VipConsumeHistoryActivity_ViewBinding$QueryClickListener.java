package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to the history activity's onViewClicked, which checks the view id.
 */
public final class VipConsumeHistoryActivity_ViewBinding$QueryClickListener extends DebouncingOnClickListener {
    private final VipConsumeHistoryActivity activity;

    public VipConsumeHistoryActivity_ViewBinding$QueryClickListener(VipConsumeHistoryActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }
