package com.garsavel.kpos.fragment;

import android.view.View;

import s3.b_2;

/**
 * Passes the search view's click to UsbFragment.onClick, which dispatches by view id.
 */
public final class SearchClickListener extends b_2 {
    public final UsbFragment fragment;

    public SearchClickListener(UsbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View p) {
        fragment.onClick(p);
    }
}
