package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import app.typing.CommonUtils;

public final class ShopCartAccountCallback extends a_2 {
    public final ShopCartActivity activity;

    public ShopCartAccountCallback(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void k() {
        // Opens the password update screen from the activity's context.
        CommonUtils.startActivityOfClass(activity.activity, AccountUpdatePasswordActivity.class);
    }
}
