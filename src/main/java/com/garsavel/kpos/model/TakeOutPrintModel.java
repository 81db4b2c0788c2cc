/*
 * Requests the print template for a take-out order, chosen by order id and template id, from the
 * ApiClient service with the current AppConfig.token, and returns it through
 * TextViewUtils.mapObservable and CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.TakeoutPrintTemplateBean;
import com.garsavel.kpos.contract.TakeOutPrintContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class TakeOutPrintModel implements TakeOutPrintContract$Model {
    @Override
    public Observable<TakeoutPrintTemplateBean> getTakeOutPrintTemplate(String order_id, String template_id) {
        return CommonUtils.composeObservable(TextViewUtils.mapObservable(25,
                ApiClient.getInstance().service.getTakeOutPrintTemplate(AppConfig.token, order_id, template_id)));
    }
}
