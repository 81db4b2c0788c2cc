/*
 * Forwards a debounced click on the bill-of-lading tip icon to the fragment's onViewClicked,
 * passing the view so the handler can tell it apart by id.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrinterSettingFragment_ViewBinding$TipClickListener extends DebouncingOnClickListener {
    public final PrinterSettingFragment fragment;

    public PrinterSettingFragment_ViewBinding$TipClickListener(PrinterSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View p) {
        this.fragment.onViewClicked(p);
    }

}
