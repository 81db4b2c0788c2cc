/*
 * After authorization, opens the member search screen with a fresh request whose scene is "0" and
 * whose other fields keep their defaults.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import com.garsavel.kpos.bean.VipListReqBean;

/** 打开会员搜索页（scene="0"） */
public final class VipSearchListAction extends AuthorizeListener {

    public final ShopCartActivity activity;

    public VipSearchListAction(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        VipListReqBean bean = new VipListReqBean();
        bean.scene = "0";
        VipSearchActivity.start(activity.activity, bean);
    }
}
