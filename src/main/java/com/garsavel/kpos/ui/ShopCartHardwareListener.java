/*
 * Once authorization succeeds from the shopping cart, opens the hardware setup screen.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

public final class ShopCartHardwareListener extends AuthorizeListener {

    public ShopCartHardwareListener(ShopCartActivity holder) {
        this.holder = holder;
    }

    @Override
    public final void onAuthorized() {
        holder.navigateTo(SetUpHardwareActivity.class);
    }

    public final ShopCartActivity holder;
}
