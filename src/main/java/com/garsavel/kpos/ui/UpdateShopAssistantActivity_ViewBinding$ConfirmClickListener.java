package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the confirm view to the activity's onViewClicked, the same handler that
 * CancelClickListener uses.
 */
public final class UpdateShopAssistantActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final UpdateShopAssistantActivity activity;

    public UpdateShopAssistantActivity_ViewBinding$ConfirmClickListener(UpdateShopAssistantActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.onViewClicked(view);
    }
}
