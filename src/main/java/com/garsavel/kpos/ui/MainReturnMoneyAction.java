package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;

import app.ui.window.EventBusHelper;
import com.welterex.common.basebean.EventBusMessageBean;

public final class MainReturnMoneyAction extends android.support.v4.media.a_2 {
    public final MainActivity activity;

    public MainReturnMoneyAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void k() {
        Context mContext = activity.activity;
        int i = AccountReturnMoneyActivity.DEFAULT_INDEX;
        // Starts the return-money screen from the activity's context, then closes the
        // more-functions panel.
        mContext.startActivity(new Intent(mContext, AccountReturnMoneyActivity.class));
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }

}
