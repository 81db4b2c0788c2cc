/*
 * Turns page changes on the shopping cart into turn-page requests, P for previous and N for next,
 * whose results go to ShopCartTurnPageCallback.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.view.PageView;

import app.callback2.ShopCartTurnPageCallback;

public final class ShopCartPageListener2 implements PageView.PageChangeListener {
    public ShopCartPageListener2(ShopCartActivity shopCartActivity) {
        this.activity = shopCartActivity;
    }

    public final ShopCartActivity activity;

    @Override
    public void onPrePage(int i) {
        // The page number argument is unused; the request carries only the direction code, and the
        // subscription joins the presenter's subscriptions.
        ShopCartPresenter shopCartPresenter = this.activity.presenter;
        shopCartPresenter.subscriptions.add(shopCartPresenter.model.getTurnPage("P")
                .subscribe(new ShopCartTurnPageCallback(shopCartPresenter, shopCartPresenter.context)));
    }

    @Override
    public void onNextPage(int i) {
        ShopCartPresenter shopCartPresenter = this.activity.presenter;
        shopCartPresenter.subscriptions.add(shopCartPresenter.model.getTurnPage("N")
                .subscribe(new ShopCartTurnPageCallback(shopCartPresenter, shopCartPresenter.context)));
    }
}
