package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the back button, forwarded to QueryPayCodeActivity.onViewClicked, which
 * finishes the screen.
 */
public final class QueryPayCodeActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final QueryPayCodeActivity target;

    public QueryPayCodeActivity_ViewBinding$BackClickListener(QueryPayCodeActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onViewClicked(view);
    }
}
