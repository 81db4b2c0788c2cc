package com.garsavel.kpos.ui;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Passes debounced clicks on the back area to onViewClicked, which finishes the activity.
 */
public final class BackClickListener extends DebouncingClickListener {
    public final TakeOutGoodsReplaceSearchActivity activity;

    public BackClickListener(TakeOutGoodsReplaceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
