/*
 * Debounced click listener that forwards each accepted tap on its view to
 * ThemeColorFragment.onViewClicked, so one handler receives every bound click.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener extends DebouncingOnClickListener {
    public final ThemeColorFragment fragment;

    public ClickListener(ThemeColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
