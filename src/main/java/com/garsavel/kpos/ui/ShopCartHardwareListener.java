package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

public final class ShopCartHardwareListener extends AuthorizeListener {

    public ShopCartHardwareListener(ShopCartActivity$HardwareCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onAuthorized() {
        // The activity is reached through the callback holder.
        holder.activity.navigateTo(SetUpHardwareActivity.class);
    }

    public final ShopCartActivity$HardwareCallback holder;
}
