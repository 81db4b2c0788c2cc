package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards clicks on tv_save to onViewClicked, which sends the save request.
 */
public final class TvSaveClickListener extends b_2 {
    public final UnionPaySettingFragment fragment;

    public TvSaveClickListener(UnionPaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View v) {
        fragment.onViewClicked(v);
    }
}
