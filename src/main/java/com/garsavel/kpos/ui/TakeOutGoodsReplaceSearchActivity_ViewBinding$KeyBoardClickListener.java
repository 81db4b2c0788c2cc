package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on the keyboard icon to onViewClicked, which shows or hides the hover
 * keyboard.
 */
public final class TakeOutGoodsReplaceSearchActivity_ViewBinding$KeyBoardClickListener extends DebouncingOnClickListener {
    public final TakeOutGoodsReplaceSearchActivity activity;

    public TakeOutGoodsReplaceSearchActivity_ViewBinding$KeyBoardClickListener(TakeOutGoodsReplaceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
