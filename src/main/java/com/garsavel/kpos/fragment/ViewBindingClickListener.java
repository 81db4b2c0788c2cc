/*
 * A debounced click listener: it forwards each click it accepts on the save view to
 * ScalesSettingFragment.onViewClicked, passing the clicked view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewBindingClickListener extends DebouncingOnClickListener {
    public final ScalesSettingFragment fragment;

    public ViewBindingClickListener(ScalesSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
