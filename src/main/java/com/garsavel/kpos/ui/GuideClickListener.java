/*
 * Click listener for the operation guide view that forwards each click to
 * QueryPayCodeActivity.onViewClicked; ButterKnife's debouncing base class filters rapid repeat
 * clicks before doClick runs.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GuideClickListener extends DebouncingOnClickListener {
    public final QueryPayCodeActivity target;

    public GuideClickListener(QueryPayCodeActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onViewClicked(view);
    }
}
