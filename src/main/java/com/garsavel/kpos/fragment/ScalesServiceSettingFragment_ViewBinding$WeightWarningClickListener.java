/*
 * Passes a debounced click on the load-warning icon to the fragment's onViewClicked, handing over
 * the view itself so the fragment can pick the matching tip by its id.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ScalesServiceSettingFragment_ViewBinding$WeightWarningClickListener extends DebouncingOnClickListener
{

    public final ScalesServiceSettingFragment fragment;

    @Override
    public final void doClick(View view)
    {
        fragment.onViewClicked(view);
    }

    public ScalesServiceSettingFragment_ViewBinding$WeightWarningClickListener(ScalesServiceSettingFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
