/*
 * Once authorization succeeds, starts AccountUpdatePasswordActivity from the ShopCartActivity's
 * context through CommonUtils.startActivityOfClass; the callback does nothing else.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import app.typing.CommonUtils;

public final class ShopCartAccountCallback extends AuthorizeListener {
    public final ShopCartActivity activity;

    public ShopCartAccountCallback(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        CommonUtils.startActivityOfClass(activity.activity, AccountUpdatePasswordActivity.class);
    }
}
