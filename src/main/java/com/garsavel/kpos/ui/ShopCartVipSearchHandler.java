/*
 * After authorisation succeeds, opens the member search page from the shopping cart with a request
 * whose scene is "0" and is_fast_pay is "1".
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.VipListReqBean;
import auth.AuthorizeListener;

/**
 * 会员搜索监听 — 按下时跳转会员搜索页面。
 */
public final class ShopCartVipSearchHandler extends AuthorizeListener {

    private final ShopCartActivity activity;

    public ShopCartVipSearchHandler(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        VipListReqBean req = new VipListReqBean();
        req.scene = "0";
        req.is_fast_pay = "1";
        VipSearchActivity.start(activity.activity, req);
    }
}
