package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UpdateGoodQtyActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {

    public final UpdateGoodQtyActivity activity;

    public UpdateGoodQtyActivity_ViewBinding$CancelClickListener(UpdateGoodQtyActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the cancel click to onViewClicked, which dispatches by view id.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
