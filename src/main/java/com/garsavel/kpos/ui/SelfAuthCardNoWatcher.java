package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

public final class SelfAuthCardNoWatcher extends android.support.v4.media.a_2 {
    public final SelfAuthorizationActivity activity;

    public SelfAuthCardNoWatcher(SelfAuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(ThousandsEditText editText, String value) {
        // Card number changes are passed on only while the permission dialog exists.
        if (activity.permissionDialog != null) {
            activity.permissionDialog.cardNoChange(value);
        }
    }
}
