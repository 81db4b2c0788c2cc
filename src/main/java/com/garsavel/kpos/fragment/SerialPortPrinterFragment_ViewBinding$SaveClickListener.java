package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards save-button clicks to the fragment's onClick through the debouncing base class.
 */
public final class SerialPortPrinterFragment_ViewBinding$SaveClickListener extends DebouncingOnClickListener {
    public final SerialPortPrinterFragment fragment;

    public SerialPortPrinterFragment_ViewBinding$SaveClickListener(SerialPortPrinterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onClick(v);
    }
}
