package com.garsavel.kpos.ui;

import callback.NotifyCallback;

/** 整单折扣确认回调 → presenter.applyFullOrderDiscount("300", 折扣, scene) */
public final class OrderDiscountConfirmAction extends NotifyCallback {

    public final UpdateOrderDiscountActivity activity;

    public OrderDiscountConfirmAction(UpdateOrderDiscountActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onSecondButtonClick() {
        // The discount is passed as the raw field text, unparsed, together with the fixed code
        // "300" and the scene.
        activity.presenter.applyFullOrderDiscount("300", activity.etOrderDiscount.getText().toString(), activity.scene);
    }
}
