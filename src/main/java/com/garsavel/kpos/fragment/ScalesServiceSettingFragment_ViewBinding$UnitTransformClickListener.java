/*
 * Forwards a debounced click on the unit-transform tip icon to
 * ScalesServiceSettingFragment.onViewClicked, which chooses the tip message from the clicked
 * view's id.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ScalesServiceSettingFragment_ViewBinding$UnitTransformClickListener extends DebouncingOnClickListener {
    public final ScalesServiceSettingFragment fragment;

    public ScalesServiceSettingFragment_ViewBinding$UnitTransformClickListener(com.garsavel.kpos.fragment.ScalesServiceSettingFragment p) {
        this.fragment = p;
    }

    @Override
    public final void doClick(View p) {
        this.fragment.onViewClicked(p);
    }

}
