package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Forwards every click to the fragment's onViewClicked, whichever view it came from.
 */
public final class ClickListener extends b_2 {
    public final ThemeColorFragment fragment;

    public ClickListener(ThemeColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View v) {
        fragment.onViewClicked(v);
    }
}
