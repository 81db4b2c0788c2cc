/*
 * Forwards debounced clicks on the save button to BlueToothFragment.onClick, which picks the save
 * branch by view id.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveClickListener extends DebouncingOnClickListener {
    public final BlueToothFragment fragment;

    public SaveClickListener(BlueToothFragment blueToothFragment) {
        this.fragment = blueToothFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
