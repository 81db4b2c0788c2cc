/*
 * Debounced click listener for the save button; each accepted tap is forwarded to
 * UnionPaySettingFragment.onViewClicked, which sends the save request.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvSaveClickListener extends DebouncingOnClickListener {
    public final UnionPaySettingFragment fragment;

    public TvSaveClickListener(UnionPaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
