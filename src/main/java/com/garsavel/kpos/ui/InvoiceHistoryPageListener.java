/*
 * Turns page view events on the invoice history screen into new history searches, sending an
 * operate code of P for the previous page and N for the next.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqInvoiceManage;
import com.garsavel.kpos.presenter.InvoiceHistoryPresenter;
import com.garsavel.kpos.view.PageView;

import app.callback2.InvoiceHistoryBaseCallback;

import rx.Subscription;

public final class InvoiceHistoryPageListener implements PageView.PageChangeListener {
    public InvoiceHistoryPageListener(InvoiceHistoryActivity invoiceHistoryActivity) {
        this.activity = invoiceHistoryActivity;
    }

    public final InvoiceHistoryActivity activity;

    @Override
    public void onPrePage(int currentPage) {
        // The page number passed in is not copied into the request; only operate tells the search
        // which way to move.
        ReqInvoiceManage reqInvoiceManage = new ReqInvoiceManage();
        reqInvoiceManage.operate = "P";
        InvoiceHistoryPresenter invoiceHistoryPresenter = this.activity.presenter;
        // Results arrive through InvoiceHistoryBaseCallback bound to the presenter and its
        // context, and the subscription is kept in the presenter's subscriptions collection.
        Subscription subscription = invoiceHistoryPresenter.model.searchInvoiceHistory(reqInvoiceManage)
                .subscribe(new InvoiceHistoryBaseCallback(invoiceHistoryPresenter, invoiceHistoryPresenter.context));

        invoiceHistoryPresenter.subscriptions.add(subscription);
    }

    @Override
    public void onNextPage(int currentPage) {
        ReqInvoiceManage reqInvoiceManage = new ReqInvoiceManage();
        // Same request as the previous page path, differing only in the N code.
        reqInvoiceManage.operate = "N";
        InvoiceHistoryPresenter invoiceHistoryPresenter = this.activity.presenter;
        Subscription subscription = invoiceHistoryPresenter.model.searchInvoiceHistory(reqInvoiceManage)
                .subscribe(new InvoiceHistoryBaseCallback(invoiceHistoryPresenter, invoiceHistoryPresenter.context));

        invoiceHistoryPresenter.subscriptions.add(subscription);
    }
}
