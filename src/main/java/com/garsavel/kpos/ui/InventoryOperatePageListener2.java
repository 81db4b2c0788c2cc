/*
 * Reloads inventory items when the PageView moves forward or back. Both handlers store the new
 * page in activity.presetPage. They then ask the presenter's model for the tab items of the
 * selected class and second class at that page. Results go to an InventoryItemResultCallback built
 * from the presenter and its context.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.view.PageView;

import app.callback2.InventoryItemResultCallback;
import app.typing.CommonUtils;

import rx.Subscription;

public final class InventoryOperatePageListener2 implements PageView.PageChangeListener {
    public final InventoryOperateActivity activity;

    public InventoryOperatePageListener2(InventoryOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNextPage(int page) {
        // presetPage is updated before the request is made, whether or not the request later
        // succeeds.
        activity.presetPage = page;
        InventoryOperatePresenter presenter = activity.presenter;
        // The page number is passed through concatIntString with an empty suffix to form the page
        // argument for the model.
        Subscription subscription = presenter.model
                .getTabsItemResult(activity.selectedClsNo, activity.selectedSecondClsNo, CommonUtils.concatIntString(page, ""))
                .subscribe(new InventoryItemResultCallback(presenter, presenter.context));
        // Registering with subscriptions ties the subscription to the presenter's other subscriptions.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onPrePage(int page) {
        // Same request as onNextPage; the direction is already reflected in the page value.
        activity.presetPage = page;
        InventoryOperatePresenter presenter = activity.presenter;
        Subscription subscription = presenter.model
                .getTabsItemResult(activity.selectedClsNo, activity.selectedSecondClsNo, CommonUtils.concatIntString(page, ""))
                .subscribe(new InventoryItemResultCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
