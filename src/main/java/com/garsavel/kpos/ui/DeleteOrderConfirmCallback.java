package com.garsavel.kpos.ui;

import app.callback2.PayDeleteCallback;
import callback.NotifyCallback;

import com.garsavel.kpos.bean.ReqWholeOrderDelete;
import com.garsavel.kpos.presenter.PayPresenter;

import rx.Subscription;

/**
 * Confirmation of "delete whole order" on the shop settlement screen. OK deletes the order (scene
 * "1") and the answer comes back to onOrderDeleted.
 */
public final class DeleteOrderConfirmCallback extends NotifyCallback {
    public final SettlementShopActivity activity;

    public DeleteOrderConfirmCallback(SettlementShopActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public final void onSecondButtonClick() {
        ReqWholeOrderDelete delete = new ReqWholeOrderDelete();
        delete.scene = "1";
        PayPresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.deleteWholeOrder(delete).subscribe(new PayDeleteCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
