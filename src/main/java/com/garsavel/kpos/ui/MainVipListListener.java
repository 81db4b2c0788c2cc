/*
 * After authorization succeeds, opens the member search screen with a request whose scene is "0"
 * and is_fast_pay is "1", using the activity's BaseActivity as the context.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.VipListReqBean;
import auth.AuthorizeListener;

public final class MainVipListListener extends AuthorizeListener {
    public final MainActivity activity;

    @Override
    public void onAuthorized() {
        VipListReqBean reqBean = new VipListReqBean();
        reqBean.scene = "0";
        reqBean.is_fast_pay = "1";
        VipSearchActivity.start(activity.activity, reqBean);
    }

    public MainVipListListener(MainActivity activity) {
        this.activity = activity;
    }
}
