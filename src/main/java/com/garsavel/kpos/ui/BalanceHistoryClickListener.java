package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards clicks on the balance history row to onViewClicked, which switches on the view id.
 */
public final class BalanceHistoryClickListener extends s3.b_2 {
    private final VipConsumeTypeActivity activity;

    public BalanceHistoryClickListener(VipConsumeTypeActivity activity) {
      this.activity = activity;
    }

    @Override
    public void a(View view) {
      activity.onViewClicked(view);
    }
  }
