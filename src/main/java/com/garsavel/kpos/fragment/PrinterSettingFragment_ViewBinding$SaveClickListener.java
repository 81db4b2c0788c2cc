/*
 * Routes a debounced click on the save view to the fragment's onViewClicked, passing the clicked
 * view so the fragment can tell which control fired.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrinterSettingFragment_ViewBinding$SaveClickListener extends DebouncingOnClickListener {
    public final PrinterSettingFragment fragment;

    public PrinterSettingFragment_ViewBinding$SaveClickListener(PrinterSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View p) {
        this.fragment.onViewClicked(p);
    }
}
