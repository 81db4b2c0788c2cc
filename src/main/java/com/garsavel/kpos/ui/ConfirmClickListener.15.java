package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards clicks on the confirm view to the activity's onViewClicked, the same handler that
 * CancelClickListener uses.
 */
public final class ConfirmClickListener extends s3.b_2 {
    public final UpdateShopAssistantActivity activity;

    public ConfirmClickListener(UpdateShopAssistantActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void a(View view) {
      activity.onViewClicked(view);
    }
}
