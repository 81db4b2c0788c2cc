/*
 * Forwards debounced clicks on the search row to BlueToothFragment.onClick, which picks the search
 * branch by the view's id.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SearchClickListener extends DebouncingOnClickListener {
    public final BlueToothFragment fragment;

    public SearchClickListener(BlueToothFragment blueToothFragment) {
        this.fragment = blueToothFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
