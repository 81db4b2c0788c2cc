/*
 * Debounced click listener for the selected-parameter label; each accepted tap goes to
 * UnionPaySettingFragment.onViewClicked, which opens the selection screen.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvSelectNameClickListener extends DebouncingOnClickListener {
    public final UnionPaySettingFragment fragment;

    public TvSelectNameClickListener(UnionPaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
