/*
 * Turns page-button presses on the settlement pay-item list into paging requests. Each press
 * builds a ReqPayItemPage with operate "P" or "N" and sends it through the activity's PayPresenter
 * model. A PayItemPageCallback handles the reply. The page number argument is not sent; only the
 * direction is.
 */
package com.garsavel.kpos.ui;

import app.base.BaseActivity;
import app.callback2.PayItemPageCallback;
import com.garsavel.kpos.bean.ReqPayItemPage;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.view.PageView;

import rx.Subscription;

/** 支付项列表分页监听：前一页/后一页 → 重新分页查询（"P" 前一页，"N" 后一页） */
public final class SettlementShopPageListener2 implements PageView.PageChangeListener {

    public final SettlementShopActivity activity;

    public SettlementShopPageListener2(SettlementShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int p) {
        // The activity is viewed as BaseActivity to reach its generic presenter field, which is
        // then cast to PayPresenter. Any other presenter type there throws ClassCastException.
        BaseActivity baseActivity = activity;
        ReqPayItemPage page = new ReqPayItemPage();
        page.operate = "P";
        PayPresenter presenter = (PayPresenter) baseActivity.presenter;
        Subscription subscription = presenter.model.queryPayItemPage(page)
                .subscribe(new PayItemPageCallback(presenter, presenter.context));
        // The subscription is kept in the presenter's subscriptions instead of being dropped, so the
        // presenter holds the request.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void onNextPage(int p) {
        // Same steps as onPrePage, except that operate is "N".
        BaseActivity baseActivity = activity;
        ReqPayItemPage page = new ReqPayItemPage();
        page.operate = "N";
        PayPresenter presenter = (PayPresenter) baseActivity.presenter;
        Subscription subscription = presenter.model.queryPayItemPage(page)
                .subscribe(new PayItemPageCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
