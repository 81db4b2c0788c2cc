package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the title back view to the activity's onClick.
 */
public final class SetUpHardwareActivity_ViewBinding$TitleBackClickListener extends DebouncingOnClickListener {
    public final SetUpHardwareActivity activity;

    public SetUpHardwareActivity_ViewBinding$TitleBackClickListener(SetUpHardwareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
