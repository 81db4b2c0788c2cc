/*
 * Vertical, non-reversed linear layout manager built on a base activity, with vertical scrolling
 * turned off by returning false from canScrollVertically.
 */
package com.garsavel.kpos.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

public final class NonScrollLinearLayoutManager2 extends LinearLayoutManager {
    public NonScrollLinearLayoutManager2(BaseActivity baseActivity) {
        super(baseActivity, 1, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
