package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqInvoiceManage;
import com.garsavel.kpos.presenter.InvoiceManagePresenter;
import com.garsavel.kpos.view.PageView;

import rx.Subscription;
import subscribers.InvoiceListSubscriber;

/**
 * 翻页监听
 */
public final class InvoiceSelectPageListener implements com.garsavel.kpos.view.PageView.PageChangeListener {
    public final InvoiceSelectActivity activity;

    public InvoiceSelectPageListener(InvoiceSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Only operate "P" is sent; currentPage is not part of the request.
     */
    @Override
    public final void onPrePage(int currentPage) {
        ReqInvoiceManage reqInvoiceManage = new ReqInvoiceManage();
        reqInvoiceManage.operate = "P";
        InvoiceManagePresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.getOrderList(reqInvoiceManage).subscribe(new InvoiceListSubscriber(presenter, presenter.context));
        presenter.rxManager.add(subscription);
    }

    /**
     * Only operate "N" is sent, with no page number. Results go through the same
     * InvoiceListSubscriber as onPrePage.
     */
    @Override
    public final void onNextPage(int currentPage) {
        ReqInvoiceManage reqInvoiceManage = new ReqInvoiceManage();
        reqInvoiceManage.operate = "N";
        InvoiceManagePresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.getOrderList(reqInvoiceManage).subscribe(new InvoiceListSubscriber(presenter, presenter.context));
        presenter.rxManager.add(subscription);
    }
}
