package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards clicks on the cancel view to the activity's onViewClicked, the same handler that
 * ConfirmClickListener uses.
 */
public final class CancelClickListener extends s3.b_2 {
    public final UpdateShopAssistantActivity activity;

    public CancelClickListener(UpdateShopAssistantActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void a(View view) {
      activity.onViewClicked(view);
    }
}
