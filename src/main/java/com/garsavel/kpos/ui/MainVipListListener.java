package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.VipListReqBean;

public final class MainVipListListener extends android.support.v4.media.a_2 {
    public final MainActivity activity;

    @Override
    public void k() {
        // Opens the member search with scene "0" and is_fast_pay "1", started from
        // activity.activity.
        VipListReqBean reqBean = new VipListReqBean();
        reqBean.scene = "0";
        reqBean.is_fast_pay = "1";
        VipSearchActivity.start(activity.activity, reqBean);
    }

    public MainVipListListener(MainActivity activity) {
        this.activity = activity;
    }
}
