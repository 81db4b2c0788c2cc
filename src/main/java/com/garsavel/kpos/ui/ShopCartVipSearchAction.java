/*
 * Authorisation callback on the shop cart. Once authorised, it posts a "close_more_function" event
 * and opens VipSearchActivity with a request whose scene is "2".
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.VipListReqBean;

import app.ui.window.EventBusHelper;

public final class ShopCartVipSearchAction extends AuthorizeListener {
    public final ShopCartActivity shopCartActivity;

    public ShopCartVipSearchAction(ShopCartActivity shopCartActivity) {
        this.shopCartActivity = shopCartActivity;
    }

    @Override
    public void onAuthorized() {
        // The event is posted before the VIP search screen is started.
        EventBusHelper.postEvent(new EventBusMessageBean<>("close_more_function"));
        VipListReqBean reqBean = new VipListReqBean();
        reqBean.scene = "2";
        VipSearchActivity.start(shopCartActivity, reqBean);
    }
}
