package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards test-print clicks to the fragment's onClick through the debouncing base class.
 */
public final class SerialPortPrinterFragment_ViewBinding$TestPrintClickListener extends DebouncingOnClickListener {
    public final SerialPortPrinterFragment fragment;

    public SerialPortPrinterFragment_ViewBinding$TestPrintClickListener(SerialPortPrinterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onClick(v);
    }
}
