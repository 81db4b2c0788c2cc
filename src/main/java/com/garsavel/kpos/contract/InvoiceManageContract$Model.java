/*
 * Declares invoice management requests, each taking a ReqInvoiceManage body and returning an
 * RxJava 1 Observable. List, search and filter all yield InvoiceOrderListBean, goods detail has
 * its own bean, and submission returns BaseBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InvoiceOrderGoodsDetailBean;
import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.bean.ReqInvoiceManage;

import app.base.BaseModel;

import rx.Observable;

public interface InvoiceManageContract$Model extends BaseModel {

    Observable<InvoiceOrderGoodsDetailBean> getInvoiceOrderGoodsDetail(ReqInvoiceManage body);

    Observable<InvoiceOrderListBean> getInvoiceOrderList(ReqInvoiceManage body);

    Observable<InvoiceOrderListBean> searchInvoiceOrder(ReqInvoiceManage body);

    Observable<InvoiceOrderListBean> filterInvoiceOrder(ReqInvoiceManage body);

    Observable<BaseBean> submitInvoiceManage(ReqInvoiceManage body);
}
