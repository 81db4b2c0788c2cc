/*
 * Declares the single invoice registration request, which sends a ReqInvoiceConfirm body and emits
 * the confirmation bean through an RxJava 1 Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.InvoiceRegistrationConfirmBean;
import com.garsavel.kpos.bean.ReqInvoiceConfirm;

import app.base.BaseModel;

import rx.Observable;

public interface InvoiceRegistrationContract$Model extends BaseModel {

    Observable<InvoiceRegistrationConfirmBean> registerInvoice(ReqInvoiceConfirm body);
}
