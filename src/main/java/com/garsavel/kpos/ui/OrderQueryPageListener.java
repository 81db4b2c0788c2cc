package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.view.PageView;

import app.callback2.OrderQueryListCountSubscriber;
import rx.Subscription;

/**
 * 订单列表翻页监听。
 * 从 OrderQueryListActivity 提取，实现 PageView.PageChangeListener 接口。
 */
public final class OrderQueryPageListener implements PageView.PageChangeListener {

    private final OrderQueryListActivity activity;

    public OrderQueryPageListener(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int totalPages) {
        OrderQueryListPresenter presenter = activity.presenter;
        // The totalPages argument is not used. Only the direction is sent to the model: "P" for
        // back here, "N" for forward below.
        Subscription subscription = presenter.model.queryOrderList("P")
                .subscribe(new OrderQueryListCountSubscriber(presenter, presenter.context));
        // The subscription is added to the presenter's subscriptions, so its lifetime is held by the
        // presenter rather than left unreferenced.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void onNextPage(int totalPages) {
        OrderQueryListPresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.queryOrderList("N")
                .subscribe(new OrderQueryListCountSubscriber(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
