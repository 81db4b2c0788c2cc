/*
 * Runs once authorization succeeds from the shopping cart's more-functions menu. It posts
 * "close_more_function" to close the menu, then starts AccountReturnMoneyActivity from the cart's
 * base activity.
 */
package com.garsavel.kpos.ui;

import app.base.BaseActivity;
import app.log.layout.MiscUtils;
import app.typing.CommonUtils;
import auth.AuthorizeListener;

public final class ShopCartMoreFunctionCallback extends AuthorizeListener {
    public final ShopCartActivity activity;

    @Override
    public final void onAuthorized() {
        MiscUtils.postEventMessage("close_more_function");
        BaseActivity baseActivity = activity.activity;
        CommonUtils.startActivityOfClass(baseActivity, AccountReturnMoneyActivity.class);
    }

    public ShopCartMoreFunctionCallback(ShopCartActivity activity) {
        super();
        this.activity = activity;
    }
}
