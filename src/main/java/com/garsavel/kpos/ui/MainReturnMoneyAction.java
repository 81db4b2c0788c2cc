/*
 * After authorization succeeds, opens the account return-money screen from the main activity's
 * context. It then posts close_more_function so subscribers to that event, such as the
 * more-functions menu, can close.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;

import app.ui.window.EventBusHelper;
import com.welterex.common.basebean.EventBusMessageBean;
import auth.AuthorizeListener;

public final class MainReturnMoneyAction extends AuthorizeListener {
    public final MainActivity activity;

    public MainReturnMoneyAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        Context mContext = activity.activity;
        mContext.startActivity(new Intent(mContext, AccountReturnMoneyActivity.class));
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }

}
