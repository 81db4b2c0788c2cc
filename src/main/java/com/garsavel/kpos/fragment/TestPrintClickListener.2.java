package com.garsavel.kpos.fragment;

import android.view.View;

import bind.DebouncingClickListener;

/**
 * Forwards test-print clicks to the fragment's onClick through the debouncing base class.
 */
public final class TestPrintClickListener extends DebouncingClickListener {
    public final SerialPortPrinterFragment fragment;

    public TestPrintClickListener(SerialPortPrinterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onClick(v);
    }
}
