/*
 * Once authorization succeeds, closes the more-functions panel through an event bus message. It
 * then opens VipSearchActivity with a request whose scene is "2", started from MainActivity's own
 * activity reference.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.VipListReqBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class MainCloseMoreListener extends AuthorizeListener {
    public final MainActivity activity;

    public MainCloseMoreListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAuthorized() {
        EventBusHelper.post(new EventBusMessageBean("close_more_function"));
        VipListReqBean vipListReqBean = new VipListReqBean();
        vipListReqBean.scene = "2";
        VipSearchActivity.start(this.activity.activity, vipListReqBean);
    }
}
