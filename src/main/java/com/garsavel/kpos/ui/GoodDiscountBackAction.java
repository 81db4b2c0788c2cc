package com.garsavel.kpos.ui;

/**
 * b confirms the discount on the owning screen.
 */
public final class GoodDiscountBackAction extends android.support.v4.media.a_2 {
    public GoodDiscountBackAction(UpdateGoodDiscountActivity updateGoodDiscountActivity) {
        this.activity = updateGoodDiscountActivity;
    }

    public final UpdateGoodDiscountActivity activity;

    @Override
    public void b() {
        int i = UpdateGoodDiscountActivity.DEFAULT_FLAG;
        activity.confirmDiscount();
    }
}
