/*
 * Forwards debounced clicks on the test print button to BlueToothFragment.onClick, whose id check
 * routes them to the parent's ticket printing.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TestPrintClickListener extends DebouncingOnClickListener {
    public final BlueToothFragment fragment;

    public TestPrintClickListener(BlueToothFragment blueToothFragment) {
        this.fragment = blueToothFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
