package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the save button's click to UsbFragment.onClick, which dispatches by view id.
 */
public final class UsbFragment_ViewBinding$SaveClickListener extends DebouncingOnClickListener {
    public final UsbFragment fragment;

    public UsbFragment_ViewBinding$SaveClickListener(UsbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View p) {
        fragment.onClick(p);
    }
}
