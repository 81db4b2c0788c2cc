package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards clicks on tv_select_name to onViewClicked, which opens the argument selection.
 */
public final class TvSelectNameClickListener extends b_2 {
    public final UnionPaySettingFragment fragment;

    public TvSelectNameClickListener(UnionPaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View v) {
        fragment.onViewClicked(v);
    }
}
