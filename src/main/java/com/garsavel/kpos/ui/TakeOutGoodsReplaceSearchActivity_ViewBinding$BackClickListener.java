package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on the back area to onViewClicked, which finishes the activity.
 */
public final class TakeOutGoodsReplaceSearchActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final TakeOutGoodsReplaceSearchActivity activity;

    public TakeOutGoodsReplaceSearchActivity_ViewBinding$BackClickListener(TakeOutGoodsReplaceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
