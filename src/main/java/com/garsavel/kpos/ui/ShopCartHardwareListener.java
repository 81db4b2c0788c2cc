package com.garsavel.kpos.ui;

public final class ShopCartHardwareListener extends android.support.v4.media.a_2 {

    public ShopCartHardwareListener(ShopCartActivity$HardwareCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void k() {
        // The activity is reached through the callback holder.
        holder.activity.navigateTo(SetUpHardwareActivity.class);
    }

    public final ShopCartActivity$HardwareCallback holder;
}
