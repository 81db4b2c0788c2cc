package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UpdateGoodQtyActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {

    public final UpdateGoodQtyActivity activity;

    public UpdateGoodQtyActivity_ViewBinding$ConfirmClickListener(UpdateGoodQtyActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the confirm click to onViewClicked, which then dispatches on the view id.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
