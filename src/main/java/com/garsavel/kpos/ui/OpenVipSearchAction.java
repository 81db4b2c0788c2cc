/*
 * Once authorization succeeds, posts "close_more_function" and opens VIP search from the shop
 * cart's activity with a request for scene "2.1" and page type "2". Unlike the order remark
 * action, this posts the close event before navigating.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.VipListReqBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class OpenVipSearchAction extends AuthorizeListener {
    public OpenVipSearchAction(ShopCartActivity activity01) {
        super();
        activity = activity01;
    }

    public final ShopCartActivity activity;

    @Override
    public final void onAuthorized() {
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
        VipListReqBean req = new VipListReqBean();
        req.scene = "2.1";
        req.pageType = "2";
        VipSearchActivity.start(activity.activity, req);
    }
}
