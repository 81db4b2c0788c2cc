/*
 * Registers an invoice with a single call. The ReqInvoiceConfirm bean becomes a map through
 * JsonUtils.toMap, and AppConfig.token is added under "token". The registerInvoice observable from
 * the ApiClient singleton is then wrapped by TextViewUtils.adapt and returned through
 * CommonUtils.observableIO2Main.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.InvoiceRegistrationConfirmBean;
import com.garsavel.kpos.bean.ReqInvoiceConfirm;
import com.garsavel.kpos.contract.InvoiceRegistrationContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class InvoiceRegistrationModel implements InvoiceRegistrationContract$Model {
    @Override
    public final Observable<InvoiceRegistrationConfirmBean> registerInvoice(ReqInvoiceConfirm confirm) {
        Map<String, Object> options = JsonUtils.toMap(confirm);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(TextViewUtils.adapt(0, ApiClient.getInstance()
                .service
                .registerInvoice(options)));
    }
}
