/*
 * Debounced click listener set on the MIS warning icon; each accepted tap goes to
 * UnionPaySettingFragment.onViewClicked, which switches on the view id.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvUnionMisClickListener extends DebouncingOnClickListener {
    public final UnionPaySettingFragment fragment;

    public IvUnionMisClickListener(UnionPaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
