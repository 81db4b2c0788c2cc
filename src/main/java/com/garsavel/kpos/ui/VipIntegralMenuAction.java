/*
 * After authorization, opens the member points increase and decrease screen from the shopping cart
 * and then posts a close_more_function_delayed event.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class VipIntegralMenuAction extends AuthorizeListener {
    public VipIntegralMenuAction(ShopCartActivity shopCartActivity) {
        this.shopCartActivity = shopCartActivity;
    }

    public final ShopCartActivity shopCartActivity;

    @Override
    public void onAuthorized() {
        shopCartActivity.navigateTo(VipIncreaseDecreaseIntegralActivity.class);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
