package com.garsavel.kpos.fragment;

import android.view.View;

import bind.DebouncingClickListener;

/**
 * Forwards save-button clicks to the fragment's onClick through the debouncing base class.
 */
public final class SaveClickListener extends DebouncingClickListener {
    public final SerialPortPrinterFragment fragment;

    public SaveClickListener(SerialPortPrinterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onClick(v);
    }
}
