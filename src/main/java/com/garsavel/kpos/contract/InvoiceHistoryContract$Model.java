/*
 * Declares invoice history requests that each take a ReqInvoiceManage body and return an RxJava 1
 * Observable. Listing, searching and filtering all yield InvoiceHistoryOrderListBean, so the three
 * results share one type, while cancel returns only BaseBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderDetailBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;
import com.garsavel.kpos.bean.ReqInvoiceManage;

import app.base.BaseModel;

import rx.Observable;

public interface InvoiceHistoryContract$Model extends BaseModel {
    Observable<InvoiceHistoryOrderListBean> getInvoiceHistoryList(ReqInvoiceManage body);

    Observable<InvoiceHistoryOrderListBean> searchInvoiceHistory(ReqInvoiceManage body);

    Observable<InvoiceHistoryOrderListBean> filterInvoiceHistory(ReqInvoiceManage body);

    Observable<BaseBean> cancelInvoiceHistory(ReqInvoiceManage body);

    Observable<InvoiceHistoryOrderDetailBean> getInvoiceHistoryDetail(ReqInvoiceManage body);
}
