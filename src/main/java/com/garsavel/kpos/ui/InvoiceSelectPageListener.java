/*
 * Turns invoice list page flips into paging requests sent through the activity's
 * InvoiceManagePresenter.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqInvoiceManage;
import com.garsavel.kpos.presenter.InvoiceManagePresenter;
import com.garsavel.kpos.view.PageView;

import rx.Subscription;
import app.callback2.InvoiceOperationCallback;

/**
 * 翻页监听
 */
public final class InvoiceSelectPageListener implements com.garsavel.kpos.view.PageView.PageChangeListener {
    public final InvoiceSelectActivity activity;

    public InvoiceSelectPageListener(InvoiceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int currentPage) {
        ReqInvoiceManage reqInvoiceManage = new ReqInvoiceManage();
        // Only the operate code "P" is set. The currentPage argument is not sent.
        reqInvoiceManage.operate = "P";
        InvoiceManagePresenter presenter = activity.presenter;
        // The result is handled by InvoiceOperationCallback, built from the presenter and its
        // context.
        Subscription subscription = presenter.model.searchInvoiceOrder(reqInvoiceManage).subscribe(new InvoiceOperationCallback(presenter, presenter.context));
        // The subscription is kept in the presenter's collection along with its other requests.
        presenter.subscriptions.add(subscription);
    }

    /**
     * Only operate "N" is sent, with no page number. Results go through the same
     * InvoiceOperationCallback as onPrePage.
     */
    @Override
    public final void onNextPage(int currentPage) {
        ReqInvoiceManage reqInvoiceManage = new ReqInvoiceManage();
        reqInvoiceManage.operate = "N";
        InvoiceManagePresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.searchInvoiceOrder(reqInvoiceManage).subscribe(new InvoiceOperationCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
