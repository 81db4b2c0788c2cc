package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards clicks on the Save view to the fragment's onViewClicked.
 */
public final class ViewBindingClickListener extends b_2 {
    public final ScalesSettingFragment fragment;

    public ViewBindingClickListener(ScalesSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        fragment.onViewClicked(view);
    }
}
