package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the cancel view to the activity's onViewClicked, the same handler that
 * ConfirmClickListener uses.
 */
public final class UpdateShopAssistantActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final UpdateShopAssistantActivity activity;

    public UpdateShopAssistantActivity_ViewBinding$CancelClickListener(UpdateShopAssistantActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.onViewClicked(view);
    }
}
