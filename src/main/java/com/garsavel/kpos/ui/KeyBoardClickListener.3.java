package com.garsavel.kpos.ui;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Passes debounced clicks on the keyboard icon to onViewClicked, which shows or hides the hover
 * keyboard.
 */
public final class KeyBoardClickListener extends DebouncingClickListener {
    public final TakeOutGoodsReplaceSearchActivity activity;

    public KeyBoardClickListener(TakeOutGoodsReplaceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
