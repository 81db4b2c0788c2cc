package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Debounced click on the back button, forwarded to QueryPayCodeActivity.onViewClicked, which
 * finishes the screen.
 */
public final class BackClickListener extends DebouncingClickListener {
    public final QueryPayCodeActivity target;

    public BackClickListener(QueryPayCodeActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onViewClicked(view);
    }
}
