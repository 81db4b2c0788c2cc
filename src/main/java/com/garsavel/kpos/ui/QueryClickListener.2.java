package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards clicks to the history activity's onViewClicked, which checks the view id.
 */
public final class QueryClickListener extends s3.b_2 {
    private final VipConsumeHistoryActivity activity;

    public QueryClickListener(VipConsumeHistoryActivity activity) {
      this.activity = activity;
    }

    @Override
    public void a(View view) {
      activity.onViewClicked(view);
    }
  }
