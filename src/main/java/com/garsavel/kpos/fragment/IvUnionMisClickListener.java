package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards clicks on iv_union_mis to onViewClicked, which chooses its action by view id.
 */
public final class IvUnionMisClickListener extends b_2 {
    public final UnionPaySettingFragment fragment;

    public IvUnionMisClickListener(UnionPaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View v) {
        fragment.onViewClicked(v);
    }
}
