package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

public final class GrouponPayTextWatcher extends android.support.v4.media.a_2 {
    public final GrouponPayActivity activity;

    public GrouponPayTextWatcher(GrouponPayActivity grouponPayActivity) {
        super();
        this.activity = grouponPayActivity;
    }

    @Override
    public final void d(ThousandsEditText view, String value) {
        // Any edit hides the error tip while keeping its space (4 is View.INVISIBLE).
        activity.tvErrorTip.setVisibility(4);
    }
}
