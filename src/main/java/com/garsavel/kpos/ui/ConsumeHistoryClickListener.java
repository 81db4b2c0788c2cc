package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards clicks on the consumption history row to the chooser's onViewClicked.
 */
public final class ConsumeHistoryClickListener extends s3.b_2 {
    private final VipConsumeTypeActivity activity;

    public ConsumeHistoryClickListener(VipConsumeTypeActivity activity) {
      this.activity = activity;
    }

    @Override
    public void a(View view) {
      activity.onViewClicked(view);
    }
  }
